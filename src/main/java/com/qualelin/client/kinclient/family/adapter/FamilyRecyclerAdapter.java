/*
 * Turns a mixed list of ServiceItemBean rows into RecyclerView rows: a menu strip, an ad banner,
 * neighborhood and group activity cards, and several kinds of post cards (family posts, group
 * posts, chamber topics or votes, community topics), plus blank and footer rows. Each item's
 * getDateType() value is returned as the view type, onCreateViewHolder maps that code to a layout
 * and an inner holder class, and onBindViewHolder picks the binding by the holder's class and
 * calls its showView. Click listeners and the isDelete flag are stored on the adapter and copied
 * into views inside the holder constructors, so they must be set before rows are created. Every
 * clickable view is tagged with the item it shows, which is how one shared listener learns which
 * row was clicked.
 */
package com.qualelin.client.kinclient.family.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.banner.GlideImageLoader;
import com.qualelin.client.kinclient.chat.views.GifTextView;
import com.qualelin.client.kinclient.data.ImageInfo;
import com.qualelin.client.kinclient.family.data.FamilyAdInfo;
import com.qualelin.client.kinclient.family.data.FamilyPostsInfo;
import com.qualelin.client.kinclient.image.ViewLargerImageHelper;
import com.qualelin.client.kinclient.index.data.ServiceItemBean;
import com.juize.tools.glide.GlideUtil;
import com.juize.tools.utils.DateFormatUtil;
import com.juize.tools.utils.DimenUtil;
import com.juize.tools.utils.VisibleUtil;
import com.juize.tools.views.circleimageview.CircularImageView;
import com.juize.tools.views.pulltorefresh.adapter.BaseRecyclerViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

// 需在onCreateViewHolder方法中创建相应typeView的ViewHolder，并在onBindViewHolder方法中使用ViewHolder展示UI
public class FamilyRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Rows to show, held by reference (setList stores the caller's list as is). Each element's
     * getDateType() becomes its view type, and the elements for post and activity types are cast
     * to FamilyPostsInfo when bound, so the list must pair those codes with that class.
     */
    private List<? extends ServiceItemBean> mList;
    /**
     * Used for Glide loads, ViewLargerImageHelper instances, colour lookups and the throwaway
     * Views created for banner clicks and extra images.
     */
    private Context mContext;
    /**
     * The listeners from here to mShareListener, except mBannerListener, are read only in the
     * holder constructors and attached to views there. A listener set after a holder exists never
     * reaches that holder, so callers set them all before the first setList. Each handler finds
     * its row through the clicked view's tag.
     */
    private View.OnClickListener mListener;
    /**
     * Unlike the other listeners, this one is read inside the banner's click callback at click
     * time, so setting it late still takes effect.
     */
    private View.OnClickListener mBannerListener;
    private View.OnClickListener mPostsListener;
    private View.OnClickListener mPostsLikeListener;
    private View.OnClickListener mPostsCommentListener;
    private View.OnClickListener mPostsVideoListener;
    private View.OnClickListener mHeadpicListener;
    private View.OnClickListener mDeleteListener;
    private View.OnClickListener mShareListener;
    /**
     * Read only in the constructors of the group post, family post and chamber holders, where it
     * chooses between showing the delete text and the status text.
     */
    private boolean isDelete = false;
    /**
     * Created once in the constructor and handed to every GifTextView.setSpanText call, so all
     * comment boxes share this one Handler.
     */
    private Handler handler;

    /**
     * The no-argument Handler binds to the Looper of the calling thread, so the adapter must be
     * constructed on a thread that has one, such as the main thread.
     */
    public FamilyRecyclerAdapter(Context context) {
        mContext = context;
        handler = new Handler();
    }

    /**
     * Replaces the whole data set and redraws every row; passing null is allowed and gives zero
     * rows through getItemCount.
     */
    public void setList(List<? extends ServiceItemBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Attached only to the four menu entries of MenuViewHolder; the clicked entry's tag is a
     * ServiceItemBean built in MenuViewHolder.showView.
     */
    public void setClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    /**
     * The view given to this listener is a new unattached View whose tag is the clicked
     * FamilyAdInfo, not a view on screen.
     */
    public void setBannerClickListener(View.OnClickListener listener) {
        mBannerListener = listener;
    }

    /**
     * Attached to the row root and the join button of both activity holders, and to the main item
     * area of every post holder.
     */
    public void setPostsClickListener(View.OnClickListener listener) {
        mPostsListener = listener;
    }

    /**
     * Attached to the like icon of every post holder; the icon's tag is the post's
     * FamilyPostsInfo.
     */
    public void setPostsLikeListener(View.OnClickListener listener) {
        mPostsLikeListener = listener;
    }

    /**
     * Attached to the share icon of every post holder, whose tag is the bound FamilyPostsInfo.
     */
    public void setShareListener(View.OnClickListener shareListener) {
        mShareListener = shareListener;

    }

    /**
     * Attached to the GifTextView comment box of every post holder; that box is tagged with the
     * post so the handler knows where the comment goes.
     */
    public void setPostsCommentListener(View.OnClickListener listener) {
        mPostsCommentListener = listener;
    }

    /**
     * Used only by FamilyPostsViewHolder, on the play icon shown when a post's image type is "2".
     */
    public void setPostsVideoListener(View.OnClickListener listener) {
        mPostsVideoListener = listener;
    }

    /**
     * Attached to the avatar area in the group post, family post and chamber holders;
     * CommunityTopicViewHolder has no avatar click.
     */
    public void setHeadpicListener(View.OnClickListener listener) {
        mHeadpicListener = listener;
    }

    /**
     * Attached to tv_delete in the group post, family post and chamber holders; it is only
     * reachable while that view is visible, which depends on isDelete at holder creation.
     */
    public void setDeleteListener(View.OnClickListener listener) {
        mDeleteListener = listener;
    }

    /**
     * Does not notify the adapter and does not touch existing holders; only holders created after
     * the call see the new value, so call it before setting the list.
     */
    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;

    }

    /**
     * Maps each view type code to a layout and holder: 55 menu, 56 banner, 57 family post, 16
     * blank, 1 footer, 58 chamber, 59 neighborhood activity, 61 community topic, 47 group post, 4
     * group activity. Any other code reaches the final else and throws, so every getDateType()
     * value in the list must be one of these.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder viewHolder;
        if (55 == viewType) {
            // Inflating with a null parent drops the layout root's own size attributes, so each
            // branch sets full width and content height on the view explicitly; without this the
            // rows would fall back to default layout parameters.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_item_service_family_menu, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            viewHolder = new MenuViewHolder(view);
        } else if (56 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_item_service_family_banner, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            viewHolder = new BannerViewHolder(view);
        } else if (57 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_item_service_family_posts, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            viewHolder = new FamilyPostsViewHolder(view);
        } else if (16 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_item_service_blank, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            viewHolder = new BlankViewHolder(view);
        } else if (1 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_item_foot, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            viewHolder = new FootViewHolder(view);
        } else if (58 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_item_chamber, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            viewHolder = new ChamberViewHolder(view);
        }else if (59 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_item_neighborhood_activities, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            viewHolder = new NeighborhoodActivitiesViewHolder(view);
        }else if (61 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_item_community_topic, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            viewHolder = new CommunityTopicViewHolder(view);
        }else if (47 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_item_posts, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            viewHolder = new GroupPostsViewHolder(view);
        }else if (4 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_item_home_activities, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            viewHolder = new GroupActivitiesViewHolder(view);
        } else {
            // An unknown type fails fast with the offending code in the message instead of
            // returning a null holder, which RecyclerView would reject anyway.
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
        return viewHolder;
    }

    // 将数据绑定到holder上
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, not on the view type. Blank and footer holders match
        // no branch and bind nothing. A null list element is skipped, leaving the holder showing
        // whatever it displayed before.
        if (holder instanceof MenuViewHolder) {
            MenuViewHolder viewHolder = (MenuViewHolder) holder;
            ServiceItemBean data = mList.get(position);
            if (data != null) {
                viewHolder.showView(data);
            }
        } else if (holder instanceof BannerViewHolder) {
            BannerViewHolder viewHolder = (BannerViewHolder) holder;
            ServiceItemBean data = mList.get(position);
            if (data != null) {
                viewHolder.showView(data);
            }
        } else if (holder instanceof FamilyPostsViewHolder) {
            FamilyPostsViewHolder viewHolder = (FamilyPostsViewHolder) holder;
            // For this branch and the five after it the element is cast to FamilyPostsInfo; an
            // element of another class at such a position throws ClassCastException.
            FamilyPostsInfo data = (FamilyPostsInfo) mList.get(position);
            if (data != null) {
                viewHolder.showView(data);
            }
        }  else if (holder instanceof ChamberViewHolder) {
            ChamberViewHolder viewHolder = (ChamberViewHolder) holder;
            FamilyPostsInfo data = (FamilyPostsInfo) mList.get(position);
            if (data != null) {
                viewHolder.showView(data);
            }
        } else if (holder instanceof NeighborhoodActivitiesViewHolder) {
            NeighborhoodActivitiesViewHolder viewHolder = (NeighborhoodActivitiesViewHolder) holder;
            FamilyPostsInfo data = (FamilyPostsInfo) mList.get(position);
            if (data != null) {
                viewHolder.showView(data);
            }
        }else if (holder instanceof CommunityTopicViewHolder) {
            CommunityTopicViewHolder viewHolder = (CommunityTopicViewHolder) holder;
            FamilyPostsInfo data = (FamilyPostsInfo) mList.get(position);
            if (data != null) {
                viewHolder.showView(data);
            }
        }
        else if (holder instanceof GroupPostsViewHolder) {
            GroupPostsViewHolder viewHolder = (GroupPostsViewHolder) holder;
            FamilyPostsInfo data = (FamilyPostsInfo) mList.get(position);
            if (data != null) {
                viewHolder.showView(data);
            }
        }else if (holder instanceof GroupActivitiesViewHolder) {
            GroupActivitiesViewHolder viewHolder = (GroupActivitiesViewHolder) holder;
            FamilyPostsInfo data = (FamilyPostsInfo) mList.get(position);
            if (data != null) {
                viewHolder.showView(data);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is whatever the element reports through getDateType(), so the list decides
        // the layout of each row; onCreateViewHolder must know the code.
        return mList.get(position).getDateType();
    }

    @Override
    public int getItemCount() {
        // Null-safe so the RecyclerView can lay out before setList is ever called.
        return mList == null ? 0 : mList.size();
    }

    // 菜单
    class MenuViewHolder extends BaseRecyclerViewHolder {

        /**
         * The four menu entries, index 0 to 3, filled from fixed ids in the layout.
         */
        private View[] v_items = new View[4];

        public MenuViewHolder(View itemView) {
            super(itemView);
            v_items[0] = itemView.findViewById(R.id.id_menu_1);
            v_items[1] = itemView.findViewById(R.id.id_menu_2);
            v_items[2] = itemView.findViewById(R.id.id_menu_3);
            v_items[3] = itemView.findViewById(R.id.id_menu_4);
            for (int i = 0; i < v_items.length; i++) {
                // Binds mListener as it is at this moment; the loop assumes all four ids exist in
                // the menu layout.
                v_items[i].setOnClickListener(mListener);
            }
        }

        public void showView(final ServiceItemBean bean) {
            // The tags are the same four fixed beans on every bind and do not depend on the bound
            // item. A menu click hands mListener a view tagged with one of these, and the codes
            // 58, 59 and 61 are the same numbers onCreateViewHolder uses for the chamber,
            // neighborhood activity and community topic rows.
            v_items[0].setTag(new ServiceItemBean(58));
            v_items[1].setTag(new ServiceItemBean(59));
            v_items[2].setTag(new ServiceItemBean(60));
            v_items[3].setTag(new ServiceItemBean(61));
        }
    }

    // 广告
    class BannerViewHolder extends BaseRecyclerViewHolder {

        /**
         * The carousel view; it is configured once in the constructor and given new images and a
         * new click callback on every bind.
         */
        private Banner banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            banner.setBannerStyle(1);
            banner.setIndicatorGravity(6);
            // 设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            // 设置是否允许自动轮播
            banner.isAutoPlay(true);
            // 设置轮播图片间隔时间
            banner.setDelayTime(5000);
        }

        public void showView(final ServiceItemBean bean) {
            // bannerImages and bannerAds grow together and stay the same length, so a banner
            // position indexes both. Example: ads A (no image), B and C (with URLs) give images [B
            // url, C url] and ads [B, C]; a click at position 1 reports C.
            List<String> bannerImages = new ArrayList<String>();
            final List<FamilyAdInfo> bannerAds = new ArrayList<FamilyAdInfo>();
            if (bean.getList() != null && bean.getList().size() > 0) {
                for (int i = 0; i < bean.getList().size(); i++) {
                    FamilyAdInfo item = bean.getList().get(i);
                    // Skips null ads and ads without any image, so an ad never adds a URL without
                    // also adding itself, keeping the two lists aligned.
                    if (item == null || item.getAdvertisingImgUrl() == null || item.getAdvertisingImgUrl().size() <= 0) {
                        continue;
                    }
                    // Only the first image of each ad is shown; later images are ignored. An entry
                    // with an empty URL drops the whole ad.
                    ImageInfo data = item.getAdvertisingImgUrl().get(0);
                    if (data == null || TextUtils.isEmpty(data.getUrl())) {
                        continue;
                    }
                    bannerImages.add(data.getUrl());
                    bannerAds.add(item);
                }
            }
            // The images are set before start() so the carousel runs with this bind's list; on
            // rebind the list is rebuilt from the new bean.
            banner.setImages(bannerImages);
            // Banner设置完成，开始轮播
            banner.start();
            // 设置Banner点击事件
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The banner position is an index into the ads that are shown. Positions past
                    // its end, and null entries, are ignored.
                    if (position >= bannerAds.size()) {
                        return;
                    }
                    FamilyAdInfo item = bannerAds.get(position);
                    if (item == null) {
                        return;
                    }
                    if (mBannerListener != null) {
                        // A fresh View is made per click only to carry the ad as its tag, so the
                        // banner can reuse the View.OnClickListener type shared with the other
                        // listeners.
                        View v = new View(mContext);
                        v.setTag(item);
                        mBannerListener.onClick(v);
                    }
                }
            });
        }
    }

    // 邻里活动
    class NeighborhoodActivitiesViewHolder extends BaseRecyclerViewHolder {

        /**
         * Kept as a field so showView can tag the whole row with the bound item.
         */
        private View rootView;
        private ImageView iv_icon;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_addr;
        private TextView tv_issuer;
        private TextView tv_num;
        private Button btn_join;
        private ImageView iv_status;
        private TextView tv_status;

        public NeighborhoodActivitiesViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_addr = itemView.findViewById(R.id.tv_addr);
            tv_issuer = itemView.findViewById(R.id.tv_issuer);
            tv_num = itemView.findViewById(R.id.tv_num);
            btn_join = itemView.findViewById(R.id.btn_join);
            iv_status = itemView.findViewById(R.id.iv_status);
            tv_status = itemView.findViewById(R.id.tv_status);
            // The row and the join button share one listener and both are tagged with the same
            // item, so the listener can only tell them apart by the clicked view itself.
            rootView.setOnClickListener(mPostsListener);
            btn_join.setOnClickListener(mPostsListener);
            // Set once here; showView never hides it, so every neighborhood activity row shows the
            // status text.
            VisibleUtil.visible(tv_status);
        }

        public void showView(FamilyPostsInfo info) {
            // The card picture is the URL of the first post image; with no images or a null first
            // entry pic stays null.
            String pic = null;
            if (info.getPostImageList() != null && info.getPostImageList().size() > 0) {
                ImageInfo item = info.getPostImageList().get(0);
                if (item != null) {
                    pic = item.getUrl();
                }
            }
            // placeholder and error are the same drawable, so a null pic or a failed load both
            // show the placeholder. CenterCrop runs before the rounding so the 10 dp corners
            // (converted to pixels by DimenUtil) are cut on the final cropped bitmap, not on one
            // that is cropped afterwards.
            Glide.with(mContext)
                    .load(pic)
                    .placeholder(R.drawable.pic_image_placeholder)
                    .error(R.drawable.pic_image_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .bitmapTransform(new CenterCrop(mContext), new RoundedCornersTransformation(mContext, DimenUtil.dp2px(mContext, 10), 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(iv_icon);
            tv_name.setText(info.getContent());
            // The apply end time is passed with a source pattern and a display pattern and shown
            // behind a fixed label.
            tv_time.setText("截止时间：" + DateFormatUtil.formatTime(info.getApplyEndTime(), "yyyy-MM-dd HH:mm", "yyyy年MM月dd日 HH:mm"));
            tv_addr.setText("活动地点：" + info.getAddress());
            tv_issuer.setText("发起人：" + info.getContactorName());
            // A personNum of "-1" is shown as the no-limit text instead of the number. Example:
            // personNum "-1" and applyNum 3 give "总人数：无上限，已有3人参加"; personNum "20" gives
            // "总人数：20，已有3人参加". %d requires getApplyNum() to return an integer type.
            tv_num.setText(String.format("总人数：%s，已有%d人参加", "-1".equals(info.getPersonNum()) ? "无上限" : info.getPersonNum(), info.getApplyNum()));
            // Only status "1" leaves the join button enabled; "2" to "9" disable it with a label
            // each, where "2" and "3" share one label. Any other value sets neither text nor
            // enabled state.
            if ("1".equals(info.getApplyStatus())) {
                btn_join.setEnabled(true);
                btn_join.setText("报名参加");
            } else if ("2".equals(info.getApplyStatus())) {
                btn_join.setEnabled(false);
                btn_join.setText("已报名");
            } else if ("3".equals(info.getApplyStatus())) {
                btn_join.setEnabled(false);
                btn_join.setText("已报名");
            } else if ("4".equals(info.getApplyStatus())) {
                btn_join.setEnabled(false);
                btn_join.setText("报名已截止");
            } else if ("5".equals(info.getApplyStatus())) {
                btn_join.setEnabled(false);
                btn_join.setText("活动已结束");
            } else if ("6".equals(info.getApplyStatus())) {
                btn_join.setEnabled(false);
                btn_join.setText("报名人数已满");
            } else if ("7".equals(info.getApplyStatus())) {
                btn_join.setEnabled(false);
                btn_join.setText("已取消报名，退款审核中");
            } else if ("8".equals(info.getApplyStatus())) {
                btn_join.setEnabled(false);
                btn_join.setText("已取消报名，退款完成");
            } else if ("9".equals(info.getApplyStatus())) {
                btn_join.setEnabled(false);
                btn_join.setText("已取消报名，拒绝退款");
            }
            // Both branches are needed because holders are recycled: without the gone branch a row
            // with another status would keep the indicator left by an earlier activity row.
            if ("3".equals(info.getActivityStatus())) {
                VisibleUtil.visible(iv_status);
            } else {
                VisibleUtil.gone(iv_status);
            }
            // The tags are set last so the shared mPostsListener reads this bind's item from
            // either the button or the row.
            btn_join.setTag(info);
            rootView.setTag(info);
        }
    }

    // 圈子活动
    class GroupActivitiesViewHolder extends BaseRecyclerViewHolder {

        /**
         * Like the neighborhood card, but with a group label and up to three applicant avatars
         * instead of the issuer and head-count line.
         */
        private View rootView;
        private ImageView iv_icon;
        private TextView tv_label;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_addr;
        private View vPic0;
        /**
         * Three avatar slots, filled in order from imgList and capped by applyNum.
         */
        private CircularImageView[] ivPics0;
        private TextView tv_num;
        private Button btn_join;
        private ImageView iv_status;
        private TextView tv_status;

        public GroupActivitiesViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_label = itemView.findViewById(R.id.tv_label);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_addr = itemView.findViewById(R.id.tv_addr);
            vPic0 = itemView.findViewById(R.id.id_photo0);
            ivPics0 = new CircularImageView[3];
            ivPics0[0] = itemView.findViewById(R.id.iv_pic10);
            ivPics0[1] = itemView.findViewById(R.id.iv_pic20);
            ivPics0[2] = itemView.findViewById(R.id.iv_pic30);
            tv_num = itemView.findViewById(R.id.tv_num);
            btn_join = itemView.findViewById(R.id.btn_join);
            iv_status = itemView.findViewById(R.id.iv_status);
            tv_status = itemView.findViewById(R.id.tv_status);
            rootView.setOnClickListener(mPostsListener);
            btn_join.setOnClickListener(mPostsListener);
            VisibleUtil.visible(tv_status);
        }

        public void showView(FamilyPostsInfo info) {
            String pic = null;
            if (info.getPostImageList() != null && info.getPostImageList().size() > 0) {
                ImageInfo item = info.getPostImageList().get(0);
                if (item != null) {
                    pic = item.getUrl();
                }
            }
            Glide.with(mContext)
                    .load(pic)
                    .placeholder(R.drawable.pic_image_placeholder)
                    .error(R.drawable.pic_image_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .bitmapTransform(new CenterCrop(mContext), new RoundedCornersTransformation(mContext, DimenUtil.dp2px(mContext, 10), 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(iv_icon);
            // An empty group name makes the label invisible rather than gone, so the row keeps the
            // label's space and the layout does not shift between rows.
            if (TextUtils.isEmpty(info.getGroupName())) {
                VisibleUtil.invisible(tv_label);
            } else {
                VisibleUtil.visible(tv_label);
                tv_label.setText(info.getGroupName());
            }
            tv_name.setText(info.getContent());
            tv_time.setText("截止时间：" + DateFormatUtil.formatTime(info.getApplyEndTime(), "yyyy-MM-dd HH:mm", "yyyy年MM月dd日 HH:mm"));
            tv_addr.setText("活动地点：" + info.getAddress());
            // With no applicants the avatar strip is hidden. Otherwise slot i shows only while i <
            // applyNum. Example: applyNum 2 shows slots 0 and 1 and hides slot 2; applyNum 5 with
            // an imgList of one entry shows all three, slot 0 with that URL and slots 1 and 2 with
            // the default head picture.
            if (info.getApplyNum() <= 0) {
                VisibleUtil.gone(vPic0);
            } else {
                VisibleUtil.visible(vPic0);
                for (int i = 0; i < ivPics0.length; i++) {
                    if (i < info.getApplyNum()) {
                        VisibleUtil.visible(ivPics0[i]);
                        ImageInfo item = null;
                        if (info.getImgList() != null && i < info.getImgList().size()) {
                            item = info.getImgList().get(i);
                        }
                        // A missing or empty URL is passed as an empty string, so GlideUtil shows
                        // the default head picture for that slot instead of leaving a stale image
                        // from a recycled row.
                        if (item == null || TextUtils.isEmpty(item.getUrl())) {
                            GlideUtil.loadImage(mContext, "", ivPics0[i], R.drawable.pic_headpic_male);
                        } else {
                            GlideUtil.loadImage(mContext, item.getUrl(), ivPics0[i], R.drawable.pic_headpic_male);
                        }
                    } else {
                        VisibleUtil.gone(ivPics0[i]);
                    }
                }
            }
            // The count is concatenated as is, so applyNum 0 reads "已有0人参加" even though the avatar
            // strip is hidden.
            tv_num.setText("已有" + info.getApplyNum() + "人参加");
            // Same status codes and labels as the neighborhood card; only "1" keeps the button
            // enabled, and unlisted codes leave the button as it was.
            if ("1".equals(info.getApplyStatus())) {
                btn_join.setEnabled(true);
                btn_join.setText("报名参加");
            } else if ("2".equals(info.getApplyStatus())) {
                btn_join.setEnabled(false);
                btn_join.setText("已报名");
            }else if ("3".equals(info.getApplyStatus())) {
                btn_join.setEnabled(false);
                btn_join.setText("已报名");
            } else if ("4".equals(info.getApplyStatus())) {
                btn_join.setEnabled(false);
                btn_join.setText("报名已截止");
            } else if ("5".equals(info.getApplyStatus())) {
                btn_join.setEnabled(false);
                btn_join.setText("活动已结束");
            } else if ("6".equals(info.getApplyStatus())) {
                btn_join.setEnabled(false);
                btn_join.setText("报名人数已满");
            } else if ("7".equals(info.getApplyStatus())) {
                btn_join.setEnabled(false);
                btn_join.setText("已取消报名，退款审核中");
            } else if ("8".equals(info.getApplyStatus())) {
                btn_join.setEnabled(false);
                btn_join.setText("已取消报名，退款完成");
            } else if ("9".equals(info.getApplyStatus())) {
                btn_join.setEnabled(false);
                btn_join.setText("已取消报名，拒绝退款");
            }
            if ("3".equals(info.getActivityStatus())) {
                VisibleUtil.visible(iv_status);
            } else {
                VisibleUtil.gone(iv_status);
            }
            btn_join.setTag(info);
            rootView.setTag(info);
        }
    }

    // 动态(圈子话题)
    class GroupPostsViewHolder extends BaseRecyclerViewHolder {

        /**
         * Post card for group topics: avatar, name, level, time, text, a picture grid of up to six
         * slots, like, share, comment counts and a comment box.
         */
        private View v_item;
        private View v_headpic;
        private CircularImageView iv_headpic;
        private TextView tv_nickname;
        private TextView tv_level;
        private TextView tv_time;
        private TextView tv_desc;
        private View v_photo;
        private ImageView[] iv_pics;
        private ImageView iv_like;
        private ImageView iv_comment;
        private ImageView iv_share;
        private TextView tv_like_num;
        private TextView tv_comment_num;
        private GifTextView et_comment;
        private TextView tv_status;
        private TextView tv_delete;

        public GroupPostsViewHolder(View itemView) {
            super(itemView);
            v_item = itemView.findViewById(R.id.id_item);
            v_headpic = itemView.findViewById(R.id.id_headpic);
            iv_headpic = itemView.findViewById(R.id.iv_headpic);
            tv_nickname = itemView.findViewById(R.id.tv_nickname);
            tv_level = itemView.findViewById(R.id.tv_level);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            v_photo = itemView.findViewById(R.id.id_photo);
            iv_pics = new ImageView[6];
            iv_pics[0] = itemView.findViewById(R.id.iv_pic1);
            iv_pics[1] = itemView.findViewById(R.id.iv_pic2);
            iv_pics[2] = itemView.findViewById(R.id.iv_pic3);
            iv_pics[3] = itemView.findViewById(R.id.iv_pic4);
            iv_pics[4] = itemView.findViewById(R.id.iv_pic5);
            iv_pics[5] = itemView.findViewById(R.id.iv_pic6);
            iv_like = itemView.findViewById(R.id.iv_like);
            iv_comment = itemView.findViewById(R.id.iv_comment);
            iv_share = itemView.findViewById(R.id.iv_share);
            tv_like_num = itemView.findViewById(R.id.tv_like_num);
            tv_comment_num = itemView.findViewById(R.id.tv_comment_num);
            et_comment = itemView.findViewById(R.id.et_comment);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            v_item.setOnClickListener(mPostsListener);
            iv_like.setOnClickListener(mPostsLikeListener);
            iv_share.setOnClickListener(mShareListener);
            et_comment.setOnClickListener(mPostsCommentListener);
            v_headpic.setOnClickListener(mHeadpicListener);
            tv_delete.setOnClickListener(mDeleteListener);
            // Decided once per holder: with isDelete the delete text replaces the status text,
            // otherwise the status text shows and delete stays gone.
            if (isDelete) {
                VisibleUtil.visible(tv_delete);
                VisibleUtil.gone(tv_status);
            } else {
                VisibleUtil.gone(tv_delete);
                VisibleUtil.visible(tv_status);
            }
            // The level text is always shown in this card; the other post cards leave its
            // visibility to the layout.
            VisibleUtil.visible(tv_level);
        }

        public void showView(FamilyPostsInfo info) {
            String pic = null;
            // The avatar comes from the first entry of the profile photo list, unlike the family
            // post and chamber cards, which read a single profile photo string.
            if (info.getProfilePhotoList() != null && info.getProfilePhotoList().size() > 0) {
                ImageInfo item = info.getProfilePhotoList().get(0);
                if (item != null) {
                    pic = item.getUrl();
                }
            }
            GlideUtil.loadImage(mContext, pic, iv_headpic, R.drawable.pic_headpic_male);
            tv_nickname.setText(info.getUserName());
            tv_level.setText(info.getGradeTitle());
            tv_time.setText(info.getCreateTime());
            // Falls back to the description when the content is null or empty.
            if (!TextUtils.isEmpty(info.getContent())) {
                tv_desc.setText(info.getContent());
            } else {
                tv_desc.setText(info.getDescription());
            }
            // The grid has three layouts chosen by image count: fewer than four, exactly four, or
            // five and more. Every path sets the visibility of each slot it uses, because a
            // recycled holder still shows the previous row's layout.
            if (info.getPostImageList() != null && info.getPostImageList().size() > 0) {
                VisibleUtil.visible(v_photo);
                // A new helper is made on each bind and every shown image, plus any overflow
                // image, is registered with it by URL.
                ViewLargerImageHelper mViewLargerImageHelper = new ViewLargerImageHelper(mContext);
                // One to three images go into slots 0 to 2; unused slots among those are made
                // invisible so the images keep their positions and size.
                if (info.getPostImageList().size() < 4) {
                    for (int i = 0; i < 3; i++) {
                        if (i < info.getPostImageList().size()) {
                            String image = null;
                            ImageInfo item = info.getPostImageList().get(i);
                            if (item != null) {
                                image = item.getUrl();
                            }
                            VisibleUtil.visible(iv_pics[i]);
                            GlideUtil.loadImage(mContext, image, iv_pics[i], R.drawable.pic_image_placeholder);
                            mViewLargerImageHelper.addImageClickListener(iv_pics[i], image);
                        } else {
                            VisibleUtil.invisible(iv_pics[i]);
                        }
                    }
                    // Slots 3 to 5 are set gone rather than invisible so they take no space at
                    // all.
                    VisibleUtil.gone(iv_pics[3]);
                    VisibleUtil.gone(iv_pics[4]);
                    VisibleUtil.gone(iv_pics[5]);
                } else if (info.getPostImageList().size() == 4) {
                    // Exactly four images fill slots 0, 1, 3 and 4. count moves only on slots that
                    // are not skipped: i=0→image 0, i=1→image 1, i=2 skipped with count still 2,
                    // i=3→image 2, i=4→image 3.
                    int count = 0;
                    for (int i = 0; i < 5; i++) {
                        if (i == 2) {
                            continue;
                        }
                        if (count < info.getPostImageList().size()) {
                            String image = null;
                            ImageInfo item = info.getPostImageList().get(count);
                            if (item != null) {
                                image = item.getUrl();
                            }
                            VisibleUtil.visible(iv_pics[i]);
                            GlideUtil.loadImage(mContext, image, iv_pics[i], R.drawable.pic_image_placeholder);
                            mViewLargerImageHelper.addImageClickListener(iv_pics[i], image);
                        }
                        count++;
                    }
                    // Slots 2 and 5 are blanked but keep their space, so the four images stay in
                    // the same cells.
                    VisibleUtil.invisible(iv_pics[2]);
                    VisibleUtil.invisible(iv_pics[5]);
                } else {
                    // Five or more images fill slots in order; with five, slot 5 is made
                    // invisible. The loop counter is declared outside so the next loop can start
                    // from where this one stopped.
                    int i;
                    for (i = 0; i < iv_pics.length; i++) {
                        if (i < info.getPostImageList().size()) {
                            String image = null;
                            ImageInfo item = info.getPostImageList().get(i);
                            if (item != null) {
                                image = item.getUrl();
                            }
                            VisibleUtil.visible(iv_pics[i]);
                            GlideUtil.loadImage(mContext, image, iv_pics[i], R.drawable.pic_image_placeholder);
                            mViewLargerImageHelper.addImageClickListener(iv_pics[i], image);
                        } else {
                            VisibleUtil.invisible(iv_pics[i]);
                        }
                    }
                    // After the slot loop i equals 6, so this only runs for seven or more images,
                    // starting at image index 6.
                    for (int j = i; j < info.getPostImageList().size(); j++) {
                        String image = null;
                        ImageInfo item = info.getPostImageList().get(j);
                        if (item != null) {
                            image = item.getUrl();
                        }
                        // Images past the sixth are registered against new Views that are never
                        // shown, so the helper is still given every URL of the post although only
                        // six are on screen.
                        mViewLargerImageHelper.addImageClickListener(new View(mContext), image);
                    }
                }
            } else {
                VisibleUtil.gone(v_photo);
            }
            // An isUp of "1" shows the selected like icon; any other value, null included, shows
            // the default icon.
            if ("1".equals(info.getIsUp())) {
                iv_like.setImageResource(R.drawable.pic_like_select);
            } else {
                iv_like.setImageResource(R.drawable.pic_like_default);
            }
            // Counts are joined to fixed suffixes by string concatenation, e.g. upNum 12 gives
            // "12赞" and commentNum 0 gives "0评论".
            tv_like_num.setText(info.getUpNum() + "赞");
            tv_comment_num.setText(info.getCommentNum() + "评论");
            // Each interactive view gets the same item as its tag so the like, share, item and
            // comment listeners can all recover the post.
            v_item.setTag(info);
            iv_like.setTag(info);
            iv_share.setTag(info);

            // A null draft is turned into an empty string before it reaches the comment box.
            String content = info.getInput();
            if (content == null) {
                content = "";
            }
            // The box is rewritten on every bind, so a recycled row shows this post's own draft
            // text, passed with the shared handler.
            et_comment.setSpanText(handler, content, false);
            et_comment.setTag(info);
            v_headpic.setTag(info);
            tv_delete.setTag(info);
        }
    }

    // 动态
    class FamilyPostsViewHolder extends BaseRecyclerViewHolder {

        /**
         * Family post card; besides the picture grid it has a video area with a cover image and a
         * play button.
         */
        private View v_item;
        private View v_headpic;
        private CircularImageView iv_headpic;
        private TextView tv_nickname;
        private TextView tv_level;
        private TextView tv_time;
        private TextView tv_desc;
        private View v_photo;
        private ImageView[] iv_pics;
        private View v_video;
        private ImageView iv_video;
        private ImageView iv_play;
        private ImageView iv_like;
        private ImageView iv_comment;
        private ImageView iv_share;
        private TextView tv_like_num;
        private TextView tv_comment_num;
        private GifTextView et_comment;
        private TextView tv_status;
        private TextView tv_delete;

        public FamilyPostsViewHolder(View itemView) {
            super(itemView);
            v_item = itemView.findViewById(R.id.id_item);
            v_headpic = itemView.findViewById(R.id.id_headpic);
            iv_headpic = itemView.findViewById(R.id.iv_headpic);
            tv_nickname = itemView.findViewById(R.id.tv_nickname);
            tv_level = itemView.findViewById(R.id.tv_level);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            v_photo = itemView.findViewById(R.id.id_photo);
            iv_pics = new ImageView[6];
            iv_pics[0] = itemView.findViewById(R.id.iv_pic1);
            iv_pics[1] = itemView.findViewById(R.id.iv_pic2);
            iv_pics[2] = itemView.findViewById(R.id.iv_pic3);
            iv_pics[3] = itemView.findViewById(R.id.iv_pic4);
            iv_pics[4] = itemView.findViewById(R.id.iv_pic5);
            iv_pics[5] = itemView.findViewById(R.id.iv_pic6);
            v_video = itemView.findViewById(R.id.id_video);
            iv_video = itemView.findViewById(R.id.iv_video);
            iv_play = itemView.findViewById(R.id.iv_play);
            iv_like = itemView.findViewById(R.id.iv_like);
            iv_comment = itemView.findViewById(R.id.iv_comment);
            iv_share = itemView.findViewById(R.id.iv_share);
            tv_like_num = itemView.findViewById(R.id.tv_like_num);
            tv_comment_num = itemView.findViewById(R.id.tv_comment_num);
            et_comment = itemView.findViewById(R.id.et_comment);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            v_item.setOnClickListener(mPostsListener);
            iv_like.setOnClickListener(mPostsLikeListener);
            iv_share.setOnClickListener(mShareListener);
            et_comment.setOnClickListener(mPostsCommentListener);
            // Only this holder wires the play button, to mPostsVideoListener.
            iv_play.setOnClickListener(mPostsVideoListener);
            v_headpic.setOnClickListener(mHeadpicListener);
            tv_delete.setOnClickListener(mDeleteListener);
            if (isDelete) {
                VisibleUtil.visible(tv_delete);
                VisibleUtil.gone(tv_status);
            } else {
                VisibleUtil.gone(tv_delete);
                VisibleUtil.visible(tv_status);
            }
        }

        public void showView(FamilyPostsInfo info) {
            // The avatar is read from a single profile photo value, with the male head picture as
            // the default.
            GlideUtil.loadImage(mContext, info.getProfilePhoto(), iv_headpic, R.drawable.pic_headpic_male);
            tv_nickname.setText(info.getUserName());
            tv_level.setText(info.getGradeTitle());
            tv_time.setText(info.getCreateTime());
            tv_desc.setText(info.getContent());
            // imageType "1" shows the picture grid and hides the video area, "2" shows the video
            // cover and hides the grid, and any other value hides both.
            if ("1".equals(info.getImageType())) {
                VisibleUtil.gone(v_video);
                // With type "1" but no images the grid is hidden too; otherwise the same three
                // grid layouts as the group post card are used.
                if (info.getPostImageList() != null && info.getPostImageList().size() > 0) {
                    VisibleUtil.visible(v_photo);
                    ViewLargerImageHelper mViewLargerImageHelper = new ViewLargerImageHelper(mContext);
                    // One to three images use slots 0 to 2, unused ones invisible; slots 3 to 5
                    // are removed from the layout.
                    if (info.getPostImageList().size() < 4) {
                        for (int i = 0; i < 3; i++) {
                            if (i < info.getPostImageList().size()) {
                                String image = null;
                                ImageInfo item = info.getPostImageList().get(i);
                                if (item != null) {
                                    image = item.getUrl();
                                }
                                VisibleUtil.visible(iv_pics[i]);
                                GlideUtil.loadImage(mContext, image, iv_pics[i], R.drawable.pic_image_placeholder);
                                mViewLargerImageHelper.addImageClickListener(iv_pics[i], image);
                            } else {
                                VisibleUtil.invisible(iv_pics[i]);
                            }
                        }
                        VisibleUtil.gone(iv_pics[3]);
                        VisibleUtil.gone(iv_pics[4]);
                        VisibleUtil.gone(iv_pics[5]);
                    } else if (info.getPostImageList().size() == 4) {
                        // Four images go to slots 0, 1, 3 and 4, with slot 2 skipped without
                        // advancing count, so image k lands in slot k for k<2 and slot k+1
                        // otherwise.
                        int count = 0;
                        for (int i = 0; i < 5; i++) {
                            if (i == 2) {
                                continue;
                            }
                            if (count < info.getPostImageList().size()) {
                                String image = null;
                                ImageInfo item = info.getPostImageList().get(count);
                                if (item != null) {
                                    image = item.getUrl();
                                }
                                VisibleUtil.visible(iv_pics[i]);
                                GlideUtil.loadImage(mContext, image, iv_pics[i], R.drawable.pic_image_placeholder);
                                mViewLargerImageHelper.addImageClickListener(iv_pics[i], image);
                            }
                            count++;
                        }
                        VisibleUtil.invisible(iv_pics[2]);
                        VisibleUtil.invisible(iv_pics[5]);
                    } else {
                        // Five or more images fill slots in order; the counter survives the loop
                        // so overflow registration starts after the last slot.
                        int i;
                        for (i = 0; i < iv_pics.length; i++) {
                            if (i < info.getPostImageList().size()) {
                                String image = null;
                                ImageInfo item = info.getPostImageList().get(i);
                                if (item != null) {
                                    image = item.getUrl();
                                }
                                VisibleUtil.visible(iv_pics[i]);
                                GlideUtil.loadImage(mContext, image, iv_pics[i], R.drawable.pic_image_placeholder);
                                mViewLargerImageHelper.addImageClickListener(iv_pics[i], image);
                            } else {
                                VisibleUtil.invisible(iv_pics[i]);
                            }
                        }
                        for (int j = i; j < info.getPostImageList().size(); j++) {
                            String image = null;
                            ImageInfo item = info.getPostImageList().get(j);
                            if (item != null) {
                                image = item.getUrl();
                            }
                            // Images beyond the sixth slot are registered on unattached Views so
                            // the helper receives all URLs.
                            mViewLargerImageHelper.addImageClickListener(new View(mContext), image);
                        }
                    }
                } else {
                    VisibleUtil.gone(v_photo);
                }
            } else if ("2".equals(info.getImageType())) {
                // The video cover is loaded from getVideoImage with the image placeholder as
                // default.
                VisibleUtil.gone(v_photo);
                VisibleUtil.visible(v_video);
                GlideUtil.loadImage(mContext, info.getVideoImage(), iv_video, R.drawable.pic_image_placeholder);
                // The play button is tagged only on this branch, so the video listener receives
                // the post shown in a video row.
                iv_play.setTag(info);
            } else {
                // Hiding both areas covers rows that carry no media, including a recycled holder
                // that last showed a video or a grid.
                VisibleUtil.gone(v_photo);
                VisibleUtil.gone(v_video);
            }
            // Like state and counts follow the same rules as the group post card.
            if ("1".equals(info.getIsUp())) {
                iv_like.setImageResource(R.drawable.pic_like_select);
            } else {
                iv_like.setImageResource(R.drawable.pic_like_default);
            }
            tv_like_num.setText(info.getUpNum() + "赞");
            tv_comment_num.setText(info.getCommentNum() + "评论");
            v_item.setTag(info);
            iv_like.setTag(info);
            iv_share.setTag(info);

            // A null draft becomes an empty string before being handed to the comment box with the
            // shared handler.
            String content = info.getInput();
            if (content == null) {
                content = "";
            }
            et_comment.setSpanText(handler, content, false);
            et_comment.setTag(info);
            v_headpic.setTag(info);
            tv_delete.setTag(info);
        }
    }

    // 议事厅
    class ChamberViewHolder extends BaseRecyclerViewHolder {
        /**
         * Chamber card: shows either a topic with a coloured tag and a picture grid, or a vote
         * with its open or closed status and no pictures.
         */
        private View v_item;
        private View v_headpic;
        private CircularImageView iv_headpic;
        private TextView tv_nickname;
        private TextView tv_level;
        private TextView tv_time;
        private TextView tv_status;
        private TextView tv_desc;
        private View v_photo;
        private ImageView[] iv_pics;
        private ImageView iv_like;
        private ImageView iv_share;
        private ImageView iv_comment;
        private TextView tv_like_num;
        private TextView tv_comment_num;
        private GifTextView et_comment;
        private TextView tv_delete;

        public ChamberViewHolder(View itemView) {
            super(itemView);
            v_item = itemView.findViewById(R.id.id_item);
            v_headpic = itemView.findViewById(R.id.id_headpic);
            iv_headpic = itemView.findViewById(R.id.iv_headpic);
            tv_nickname = itemView.findViewById(R.id.tv_nickname);
            tv_level = itemView.findViewById(R.id.tv_level);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            v_photo = itemView.findViewById(R.id.id_photo);
            iv_pics = new ImageView[6];
            iv_pics[0] = itemView.findViewById(R.id.iv_pic1);
            iv_pics[1] = itemView.findViewById(R.id.iv_pic2);
            iv_pics[2] = itemView.findViewById(R.id.iv_pic3);
            iv_pics[3] = itemView.findViewById(R.id.iv_pic4);
            iv_pics[4] = itemView.findViewById(R.id.iv_pic5);
            iv_pics[5] = itemView.findViewById(R.id.iv_pic6);
            iv_like = itemView.findViewById(R.id.iv_like);
            iv_share = itemView.findViewById(R.id.iv_share);
            iv_comment = itemView.findViewById(R.id.iv_comment);
            tv_like_num = itemView.findViewById(R.id.tv_like_num);
            tv_comment_num = itemView.findViewById(R.id.tv_comment_num);
            et_comment = itemView.findViewById(R.id.et_comment);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            v_item.setOnClickListener(mPostsListener);
            iv_like.setOnClickListener(mPostsLikeListener);
            iv_share.setOnClickListener(mShareListener);
            et_comment.setOnClickListener(mPostsCommentListener);
            v_headpic.setOnClickListener(mHeadpicListener);
            tv_delete.setOnClickListener(mDeleteListener);

            // The delete text and the status text share the slot, chosen once per holder from
            // isDelete.
            if (isDelete) {
                VisibleUtil.visible(tv_delete);
                VisibleUtil.gone(tv_status);
            } else {
                VisibleUtil.gone(tv_delete);
                VisibleUtil.visible(tv_status);
            }
        }

        public void showView(FamilyPostsInfo info) {
            // Avatar, name, level and time are bound the same way for topics and votes.
            GlideUtil.loadImage(mContext, info.getProfilePhoto(), iv_headpic, R.drawable.pic_headpic_male);
            tv_nickname.setText(info.getUserName());
            tv_level.setText(info.getGradeTitle());
            tv_time.setText(info.getCreateTime());
            // topicType "1" takes the topic branch; any other value, including null, is treated as
            // a vote.
            if ("1".equals(info.getTopicType())) {//话题
                // The status text colour is set on every bind in both branches because a recycled
                // holder may have shown a vote with the gray colour.
                tv_status.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                tv_status.setText("议事厅话题");
                //话题内容的处理
                String topic = "";
                // A non-empty tag name is wrapped in hash signs; an empty or null name leaves
                // topic empty so the plain content is shown.
                if (!TextUtils.isEmpty(info.getTopicTagName())) {
                    topic = "#" + info.getTopicTagName() + "#";
                }
                if(!TextUtils.isEmpty(topic)){
                    // Example: tag name "abc" and content "hello" give "#abc# hello"; the span
                    // runs from 0 to topic.length() = 5, so only "#abc#" takes the theme colour
                    // and the space and content keep the default colour.
                    SpannableString spannableString = new SpannableString(topic+ " " + info.getContent());
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_color)),0,topic.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_desc.setText(spannableString);
                } else {
                    tv_desc.setText(info.getContent());
                }

                //图片显示
                if (info.getPostImageList() != null && info.getPostImageList().size() > 0) {
                    // Picture grid for topics only, using the same three layouts by image count as
                    // the other post cards.
                    VisibleUtil.visible(v_photo);
                    ViewLargerImageHelper mViewLargerImageHelper = new ViewLargerImageHelper(mContext);
                    // One to three images use slots 0 to 2; slots 3 to 5 are gone.
                    if (info.getPostImageList().size() < 4) {
                        for (int i = 0; i < 3; i++) {
                            if (i < info.getPostImageList().size()) {
                                String image = null;
                                ImageInfo item = info.getPostImageList().get(i);
                                if (item != null) {
                                    image = item.getUrl();
                                }
                                VisibleUtil.visible(iv_pics[i]);
                                GlideUtil.loadImage(mContext, image, iv_pics[i], R.drawable.pic_image_placeholder);
                                mViewLargerImageHelper.addImageClickListener(iv_pics[i], image);
                            } else {
                                VisibleUtil.invisible(iv_pics[i]);
                            }
                        }
                        VisibleUtil.gone(iv_pics[3]);
                        VisibleUtil.gone(iv_pics[4]);
                        VisibleUtil.gone(iv_pics[5]);
                    } else if (info.getPostImageList().size() == 4) {
                        // Four images use slots 0, 1, 3 and 4, skipping 2 without advancing count.
                        int count = 0;
                        for (int i = 0; i < 5; i++) {
                            if (i == 2) {
                                continue;
                            }
                            if (count < info.getPostImageList().size()) {
                                String image = null;
                                ImageInfo item = info.getPostImageList().get(count);
                                if (item != null) {
                                    image = item.getUrl();
                                }
                                VisibleUtil.visible(iv_pics[i]);
                                GlideUtil.loadImage(mContext, image, iv_pics[i], R.drawable.pic_image_placeholder);
                                mViewLargerImageHelper.addImageClickListener(iv_pics[i], image);
                            }
                            count++;
                        }
                        // Slots 2 and 5 are kept invisible so the four images hold their cells.
                        VisibleUtil.invisible(iv_pics[2]);
                        VisibleUtil.invisible(iv_pics[5]);
                    } else {
                        // Five or more images fill slots in order; any past the sixth are
                        // registered on unattached Views below.
                        int i;
                        for (i = 0; i < iv_pics.length; i++) {
                            if (i < info.getPostImageList().size()) {
                                String image = null;
                                ImageInfo item = info.getPostImageList().get(i);
                                if (item != null) {
                                    image = item.getUrl();
                                }
                                VisibleUtil.visible(iv_pics[i]);
                                GlideUtil.loadImage(mContext, image, iv_pics[i], R.drawable.pic_image_placeholder);
                                mViewLargerImageHelper.addImageClickListener(iv_pics[i], image);
                            } else {
                                VisibleUtil.invisible(iv_pics[i]);
                            }
                        }
                        for (int j = i; j < info.getPostImageList().size(); j++) {
                            String image = null;
                            ImageInfo item = info.getPostImageList().get(j);
                            if (item != null) {
                                image = item.getUrl();
                            }
                            mViewLargerImageHelper.addImageClickListener(new View(mContext), image);
                        }
                    }
                } else {
                    VisibleUtil.gone(v_photo);
                }
            } else {  //投票
                // ballotStatus "1" shows the vote as open in the theme colour; any other value
                // shows it as closed in gray.
                if ("1".equals(info.getBallotStatus())) {
                    tv_status.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                    tv_status.setText("投票-进行中");
                } else {
                    tv_status.setTextColor(mContext.getResources().getColor(R.color.theme_gray));
                    tv_status.setText("投票-已截止");
                }
                tv_desc.setText(info.getContent());
                // Votes never show pictures, so the grid is hidden even if the item carries
                // images.
                VisibleUtil.gone(v_photo);
            }

            // Like icon, counts and tags follow the same rules for topics and votes.
            if ("1".equals(info.getIsUp())) {
                iv_like.setImageResource(R.drawable.pic_like_select);

            } else {
                iv_like.setImageResource(R.drawable.pic_like_default);
            }
            tv_like_num.setText(info.getUpNum() + "赞");
            tv_comment_num.setText(info.getCommentNum() + "评论");
            v_item.setTag(info);
            iv_like.setTag(info);
            iv_share.setTag(info);

            // A null draft becomes an empty string before it is passed to the comment box.
            String content = info.getInput();
            if (content == null) {
                content = "";
            }
            et_comment.setSpanText(handler, content, false);
            et_comment.setTag(info);
            v_headpic.setTag(info);
            tv_delete.setTag(info);

        }
    }

    //邻里社区 话题
    class CommunityTopicViewHolder extends BaseRecyclerViewHolder {

        /**
         * Community topic card: a lighter post card without level, avatar click, delete text or
         * video.
         */
        private View v_item;
        private CircularImageView iv_headpic;
        private TextView tv_nickname;
        private TextView tv_time;
        private TextView tv_desc;
        private View v_photo;
        private ImageView[] iv_pics;
        private ImageView iv_like;
        private ImageView iv_share;
        private ImageView iv_comment;
        private TextView tv_like_num;
        private TextView tv_comment_num;
        private GifTextView et_comment;
        private TextView tv_status;

        public CommunityTopicViewHolder(View itemView) {
            super(itemView);
            v_item = itemView.findViewById(R.id.id_item);
            iv_headpic = itemView.findViewById(R.id.iv_headpic);
            tv_nickname = itemView.findViewById(R.id.tv_nickname);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            v_photo = itemView.findViewById(R.id.id_photo);
            iv_pics = new ImageView[6];
            iv_pics[0] = itemView.findViewById(R.id.iv_pic1);
            iv_pics[1] = itemView.findViewById(R.id.iv_pic2);
            iv_pics[2] = itemView.findViewById(R.id.iv_pic3);
            iv_pics[3] = itemView.findViewById(R.id.iv_pic4);
            iv_pics[4] = itemView.findViewById(R.id.iv_pic5);
            iv_pics[5] = itemView.findViewById(R.id.iv_pic6);
            iv_like = itemView.findViewById(R.id.iv_like);
            iv_share = itemView.findViewById(R.id.iv_share);
            iv_comment = itemView.findViewById(R.id.iv_comment);
            tv_like_num = itemView.findViewById(R.id.tv_like_num);
            tv_comment_num = itemView.findViewById(R.id.tv_comment_num);
            et_comment = itemView.findViewById(R.id.et_comment);
            tv_status = itemView.findViewById(R.id.tv_status);
            // Only item, like, share and comment clicks are wired; the avatar has no listener in
            // this card.
            v_item.setOnClickListener(mPostsListener);
            iv_like.setOnClickListener(mPostsLikeListener);
            iv_share.setOnClickListener(mShareListener);
            et_comment.setOnClickListener(mPostsCommentListener);
            // The status text is always shown here because this card has no delete option.
            VisibleUtil.visible(tv_status);
        }

        public void showView(FamilyPostsInfo info) {
            // Avatar, name, time and content are bound directly; a null or empty photo value falls
            // to the default head picture.
            GlideUtil.loadImage(mContext, info.getProfilePhoto(), iv_headpic, R.drawable.pic_headpic_male);
            tv_nickname.setText(info.getUserName());
            tv_time.setText(info.getCreateTime());
            tv_desc.setText(info.getContent());
            // Same grid rules as the other post cards: up to three in slots 0 to 2, four in slots
            // 0, 1, 3 and 4, five or more in order with overflow registered off screen.
            if (info.getPostImageList() != null && info.getPostImageList().size() > 0) {
                VisibleUtil.visible(v_photo);
                ViewLargerImageHelper mViewLargerImageHelper = new ViewLargerImageHelper(mContext);
                // One to three images keep their first-row positions; slots 3 to 5 are removed
                // from the layout.
                if (info.getPostImageList().size() < 4) {
                    for (int i = 0; i < 3; i++) {
                        if (i < info.getPostImageList().size()) {
                            String image = null;
                            ImageInfo item = info.getPostImageList().get(i);
                            if (item != null) {
                                image = item.getUrl();
                            }
                            VisibleUtil.visible(iv_pics[i]);
                            GlideUtil.loadImage(mContext, image, iv_pics[i], R.drawable.pic_image_placeholder);
                            mViewLargerImageHelper.addImageClickListener(iv_pics[i], image);
                        } else {
                            VisibleUtil.invisible(iv_pics[i]);
                        }
                    }
                    VisibleUtil.gone(iv_pics[3]);
                    VisibleUtil.gone(iv_pics[4]);
                    VisibleUtil.gone(iv_pics[5]);
                } else if (info.getPostImageList().size() == 4) {
                    // count only advances on used slots, so the four images land in slots 0, 1, 3
                    // and 4.
                    int count = 0;
                    for (int i = 0; i < 5; i++) {
                        if (i == 2) {
                            continue;
                        }
                        if (count < info.getPostImageList().size()) {
                            String image = null;
                            ImageInfo item = info.getPostImageList().get(count);
                            if (item != null) {
                                image = item.getUrl();
                            }
                            VisibleUtil.visible(iv_pics[i]);
                            GlideUtil.loadImage(mContext, image, iv_pics[i], R.drawable.pic_image_placeholder);
                            mViewLargerImageHelper.addImageClickListener(iv_pics[i], image);
                        }
                        count++;
                    }
                    VisibleUtil.invisible(iv_pics[2]);
                    VisibleUtil.invisible(iv_pics[5]);
                } else {
                    // Five or more images fill slots in order; the counter is kept for the
                    // overflow loop.
                    int i;
                    for (i = 0; i < iv_pics.length; i++) {
                        if (i < info.getPostImageList().size()) {
                            String image = null;
                            ImageInfo item = info.getPostImageList().get(i);
                            if (item != null) {
                                image = item.getUrl();
                            }
                            VisibleUtil.visible(iv_pics[i]);
                            GlideUtil.loadImage(mContext, image, iv_pics[i], R.drawable.pic_image_placeholder);
                            mViewLargerImageHelper.addImageClickListener(iv_pics[i], image);
                        } else {
                            VisibleUtil.invisible(iv_pics[i]);
                        }
                    }
                    for (int j = i; j < info.getPostImageList().size(); j++) {
                        String image = null;
                        ImageInfo item = info.getPostImageList().get(j);
                        if (item != null) {
                            image = item.getUrl();
                        }
                        // Overflow images past the sixth are registered on unattached Views.
                        mViewLargerImageHelper.addImageClickListener(new View(mContext), image);
                    }
                }
            } else {
                VisibleUtil.gone(v_photo);
            }
            // An isUp of "1" selects the liked icon; anything else resets it, which matters for
            // recycled rows.
            if ("1".equals(info.getIsUp())) {
                iv_like.setImageResource(R.drawable.pic_like_select);
            } else {
                iv_like.setImageResource(R.drawable.pic_like_default);
            }
            tv_like_num.setText(info.getUpNum() + "赞");
            tv_comment_num.setText(info.getCommentNum() + "评论");
            v_item.setTag(info);
            iv_like.setTag(info);
            iv_share.setTag(info);
            // The draft comment is normalised to an empty string when null and rewritten on each
            // bind; only the comment box is tagged with the post here besides item, like and
            // share.
            String content = info.getInput();
            if (content == null) {
                content = "";
            }
            et_comment.setSpanText(handler, content, false);
            et_comment.setTag(info);
        }
    }

    // 空白占位
    class BlankViewHolder extends BaseRecyclerViewHolder {

        /**
         * Type 16 row; the layout is shown as inflated and onBindViewHolder binds nothing to it.
         */
        public BlankViewHolder(View itemView) {
            super(itemView);
        }
    }

    // 列表底部
    class FootViewHolder extends BaseRecyclerViewHolder {

        /**
         * Type 1 row at the list end; like the blank row it has no binding and shows its layout
         * unchanged.
         */
        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }
}
