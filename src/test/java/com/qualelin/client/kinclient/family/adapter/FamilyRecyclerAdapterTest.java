/*
 * Robolectric tests that drive FamilyRecyclerAdapter inside a real FamilyActivity list, using JSON
 * shaped like the bundled feed. setUp wires all nine listeners to one recorder, and show parses
 * the JSON, binds it and lays out every row. The helpers view, text, tapTag, drawableRes and
 * assertGrid then inspect a row by its adapter position. Each test covers one row type (menu,
 * banner, family post, chamber, neighbourhood activity, community topic, group post, group
 * activity), plus an unknown type and a null list.
 */
package com.qualelin.client.kinclient.family.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.family.FamilyActivity;
import com.qualelin.client.kinclient.family.data.FamilyPostsInfo;
import com.qualelin.client.kinclient.index.data.ServiceItemBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FamilyRecyclerAdapterTest {

    /**
     * The six image slots of a row's grid, in the order assertGrid checks them.
     */
    private static final int[] PICS = {R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3, R.id.iv_pic4, R.id.iv_pic5, R.id.iv_pic6};
    private static final int V = View.VISIBLE, I = View.INVISIBLE, G = View.GONE;

    private Activity activity;
    private RecyclerView recyclerView;
    private FamilyRecyclerAdapter adapter;
    /**
     * Every view that any listener received, in tap order.
     */
    private final List<View> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        // Supplies a real context and list; the activity's own adapter and feed are replaced when
        // show sets this adapter.
        activity = Robolectric.buildActivity(FamilyActivity.class).setup().get();
        recyclerView = activity.findViewById(R.id.recycler_view);
        adapter = new FamilyRecyclerAdapter(activity);
        View.OnClickListener record = clicks::add;
        adapter.setClickListener(record);
        adapter.setBannerClickListener(record);
        adapter.setPostsClickListener(record);
        adapter.setPostsLikeListener(record);
        adapter.setShareListener(record);
        adapter.setPostsCommentListener(record);
        adapter.setPostsVideoListener(record);
        adapter.setHeadpicListener(record);
        adapter.setDeleteListener(record);
    }

    /** Reads the items as the launcher does and lays every row out. */
    private List<FamilyPostsInfo> show(String json) {
        // Parsed the same way FamilyActivity parses its feed; Gson's lenient reader accepts the
        // single-quoted JSON used in these tests.
        List<FamilyPostsInfo> list = new Gson().fromJson(json, new TypeToken<List<FamilyPostsInfo>>() { }.getType());
        adapter.setList(list);
        recyclerView.setAdapter(adapter);
        // A tall exact measure, so every row is laid out and has a holder.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 20000);
        return list;
    }

    private <T extends View> T view(int position, int id) {
        return recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String text(int position, int id) {
        return ((TextView) view(position, id)).getText().toString();
    }

    /** Taps the view and returns the tag of what the listener received, which must be the view. */
    private Object tapTag(View v) {
        clicks.clear();
        v.performClick();
        // Fails if the tap reached no listener or more than one.
        assertEquals(1, clicks.size());
        assertSame(v, clicks.get(0));
        return v.getTag();
    }

    private int drawableRes(ImageView v) {
        // Returns the resource id the drawable was created from, so the like icon can be compared
        // by resource.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private void assertGrid(int position, int... visibility) {
        for (int i = 0; i < PICS.length; i++) {
            assertEquals("slot " + i, visibility[i], view(position, PICS[i]).getVisibility());
        }
    }

    /**
     * images(2) builds [{'url':'p0.png'},{'url':'p1.png'}], and images(0) builds [].
     */
    private static String images(int count) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            json.append(i > 0 ? "," : "").append("{'url':'p").append(i).append(".png'}");
        }
        return json.append(']').toString();
    }

    @Test
    public void unknownTypeThrowsAndNullListHasNoRows() {
        adapter.setList(null);
        assertEquals(0, adapter.getItemCount());
        // The exception surfaces during show and names the unknown dateType in its message.
        RuntimeException e = assertThrows(RuntimeException.class, () -> show("[{'dateType':99}]"));
        assertEquals("there is no type that matches the type 99", e.getMessage());
    }

    @Test
    public void menuCellsAreTaggedAndHandedToTheClickListener() {
        show("[{'dateType':55}]");
        int[] cells = {R.id.id_menu_1, R.id.id_menu_2, R.id.id_menu_3, R.id.id_menu_4};
        for (int i = 0; i < cells.length; i++) {
            // Each cell's tag is an item whose dateType names a target row type: cell 1 gives 58
            // and cell 4 gives 61.
            assertEquals(58 + i, ((ServiceItemBean) tapTag(view(0, cells[i]))).getDateType());
        }
    }

    @Test
    public void bannerSkipsAdsWithoutImageTurnsEveryFiveSecondsAndHandsOnTheAd() {
        // There are five ads, but only the first (a.png, b.png) and the last (c.png) have a usable
        // URL. The empty image list, the empty URL and the missing list are left out, giving two
        // pages.
        List<FamilyPostsInfo> list = show("[{'dateType':56,'list':[{'advertisingImgUrl':[{'url':'a.png'},{'url':'b.png'}]},"
                + "{'advertisingImgUrl':[]},{'advertisingImgUrl':[{'url':''}]},{},{'advertisingImgUrl':[{'url':'c.png'}]}]}]");
        ViewPager pager = (ViewPager) ((ViewGroup) view(0, R.id.banner)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // The page stays put at 4900 ms and moves at 5000 ms, which pins a five-second interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(0, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, pager.getCurrentItem());

        clicks.clear();
        pager.getChildAt(0).performClick();
        assertEquals(1, clicks.size());
        // The tag is the ad object from the parsed list, not a copy: page 1 maps back to ad index
        // 4, past the skipped ones.
        assertSame(list.get(0).getList().get(0), clicks.get(0).getTag());
        pager.getChildAt(1).performClick();
        assertSame(list.get(0).getList().get(4), clicks.get(1).getTag());
    }

    @Test
    public void familyPostShowsItsTextImagesAndHandsThePostToEachListener() {
        FamilyPostsInfo post = show("[{'dateType':57,'userName':'王阿姨','gradeTitle':'LV3','createTime':'12-16',"
                + "'content':'腊梅开了','imageType':'1','postImageList':" + images(2) + ",'isUp':'1','upNum':12,"
                + "'commentNum':3,'input':'草稿'}]").get(0);
        assertEquals("王阿姨", text(0, R.id.tv_nickname));
        assertEquals("LV3", text(0, R.id.tv_level));
        assertEquals("12-16", text(0, R.id.tv_time));
        assertEquals("腊梅开了", text(0, R.id.tv_desc));
        assertEquals("12赞", text(0, R.id.tv_like_num));
        assertEquals("3评论", text(0, R.id.tv_comment_num));
        assertEquals("草稿", text(0, R.id.et_comment));
        assertEquals(R.drawable.pic_like_select, drawableRes(view(0, R.id.iv_like)));
        assertEquals(V, view(0, R.id.id_photo).getVisibility());
        assertEquals(G, view(0, R.id.id_video).getVisibility());
        // Without setIsDelete, the status text shows and the delete control stays hidden.
        assertEquals(V, view(0, R.id.tv_status).getVisibility());
        assertEquals(G, view(0, R.id.tv_delete).getVisibility());
        // Each of these five controls hands the same parsed post to its listener through the tag.
        for (int id : new int[] {R.id.id_item, R.id.iv_like, R.id.iv_share, R.id.et_comment, R.id.id_headpic}) {
            assertSame(post, tapTag(view(0, id)));
        }
    }

    @Test
    public void familyPostShowsTheVideoOrNothingAndTheDeleteControl() {
        // Set before show, so the rows bind with the delete control visible and the status hidden.
        adapter.setIsDelete(true);
        // Row 0 has imageType '2' and a video cover; row 1 has imageType '3', which hides both
        // blocks even though it carries an image.
        List<FamilyPostsInfo> list = show("[{'dateType':57,'imageType':'2','videoImage':'v.png','isUp':'0'},"
                + "{'dateType':57,'imageType':'3','postImageList':" + images(1) + "}]");
        assertEquals(G, view(0, R.id.id_photo).getVisibility());
        assertEquals(V, view(0, R.id.id_video).getVisibility());
        assertSame(list.get(0), tapTag(view(0, R.id.iv_play)));
        assertEquals(R.drawable.pic_like_default, drawableRes(view(0, R.id.iv_like)));
        assertEquals(G, view(0, R.id.tv_status).getVisibility());
        assertEquals(V, view(0, R.id.tv_delete).getVisibility());
        assertSame(list.get(0), tapTag(view(0, R.id.tv_delete)));

        assertEquals(G, view(1, R.id.id_photo).getVisibility());
        assertEquals(G, view(1, R.id.id_video).getVisibility());
    }

    @Test
    public void imageGridLaysOutOneFourAndSevenImagesAndOpensThemLarger() {
        show("[{'dateType':47,'postImageList':" + images(1) + "},{'dateType':47,'postImageList':" + images(4) + "},"
                + "{'dateType':47,'postImageList':" + images(7) + "}]");
        // One image uses slot 0, keeps slots 1 and 2 invisible and removes the second row. Four
        // images form a two-by-two grid in slots 0, 1, 3 and 4. Seven images fill all six slots.
        assertGrid(0, V, I, I, G, G, G);
        assertGrid(1, V, V, I, V, V, I);
        assertGrid(2, V, V, V, V, V, V);

        view(2, R.id.iv_pic3).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Lets the dialog's pager lay out its pages before a child is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // Seven pages, not the six shown or the twelve across all rows, so each row keeps its own
        // full URL list; the pager starts at the tapped index 2.
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        pager.getChildAt(0).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void chamberColoursTheTopicTagAndShowsTheVoteState() {
        // Row 0 is a tagged topic; rows 1 and 2 are votes, with ballotStatus '1' running and '0'
        // closed.
        show("[{'dateType':58,'topicType':'1','topicTagName':'ab','content':'xyz','postImageList':" + images(1) + "},"
                + "{'dateType':58,'topicType':'2','ballotStatus':'1','content':'vote'},"
                + "{'dateType':58,'topicType':'2','ballotStatus':'0','postImageList':" + images(1) + "}]");
        int theme = activity.getResources().getColor(R.color.theme_color);
        int gray = activity.getResources().getColor(R.color.theme_gray);
        Spanned desc = (Spanned) ((TextView) view(0, R.id.tv_desc)).getText();
        // The tag 'ab' is wrapped as "#ab#" and joined to the content by a space; only the first
        // four characters, 0 to 4, take the theme colour.
        assertEquals("#ab# xyz", desc.toString());
        ForegroundColorSpan[] spans = desc.getSpans(0, desc.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(theme, spans[0].getForegroundColor());
        assertEquals(0, desc.getSpanStart(spans[0]));
        assertEquals(4, desc.getSpanEnd(spans[0]));
        assertEquals(V, view(0, R.id.id_photo).getVisibility());

        // Running votes read 投票-进行中 in the theme colour, and closed ones read 投票-已截止 in gray.
        assertEquals("投票-进行中", text(1, R.id.tv_status));
        assertEquals(theme, ((TextView) view(1, R.id.tv_status)).getCurrentTextColor());
        assertEquals("vote", text(1, R.id.tv_desc));
        assertEquals("投票-已截止", text(2, R.id.tv_status));
        assertEquals(gray, ((TextView) view(2, R.id.tv_status)).getCurrentTextColor());
        // A vote row hides its images even when it has one.
        assertEquals(G, view(2, R.id.id_photo).getVisibility());
    }

    @Test
    public void neighbourhoodActivityShowsItsTermsAndJoinState() {
        // Row 0 is open to join with a 20-person cap; row 1 has personNum '-1' and applyStatus
        // '6'.
        FamilyPostsInfo open = show("[{'dateType':59,'content':'手工课','applyEndTime':'2026-12-20 18:00','address':'活动中心',"
                + "'contactorName':'张老师','personNum':'20','applyNum':6,'applyStatus':'1','activityStatus':'1'},"
                + "{'dateType':59,'personNum':'-1','applyStatus':'6','activityStatus':'3'}]").get(0);
        assertEquals("手工课", text(0, R.id.tv_name));
        // The end time is rewritten with year, month and day units, and the hour and minutes are
        // kept.
        assertEquals("截止时间：2026年12月20日 18:00", text(0, R.id.tv_time));
        assertEquals("活动地点：活动中心", text(0, R.id.tv_addr));
        assertEquals("发起人：张老师", text(0, R.id.tv_issuer));
        // Total and joined counts share one line, built from personNum and applyNum.
        assertEquals("总人数：20，已有6人参加", text(0, R.id.tv_num));
        assertEquals("报名参加", text(0, R.id.btn_join));
        assertTrue(view(0, R.id.btn_join).isEnabled());
        assertEquals(G, view(0, R.id.iv_status).getVisibility());
        assertSame(open, tapTag(view(0, R.id.btn_join)));
        // The whole row, not just the button, hands the activity to the listener.
        assertSame(open, tapTag(recyclerView.findViewHolderForAdapterPosition(0).itemView));

        // personNum '-1' is shown as 无上限, and a missing applyNum as 0.
        assertEquals("总人数：无上限，已有0人参加", text(1, R.id.tv_num));
        // A full activity disables its join button and shows the status icon.
        assertEquals("报名人数已满", text(1, R.id.btn_join));
        assertFalse(view(1, R.id.btn_join).isEnabled());
        assertEquals(V, view(1, R.id.iv_status).getVisibility());
    }

    @Test
    public void communityTopicShowsItsTextAndHandsOnThePost() {
        FamilyPostsInfo topic = show("[{'dateType':61,'userName':'小陈','createTime':'12-14','content':'早餐店',"
                + "'upNum':2,'commentNum':14}]").get(0);
        assertEquals("小陈", text(0, R.id.tv_nickname));
        assertEquals("早餐店", text(0, R.id.tv_desc));
        assertEquals("2赞", text(0, R.id.tv_like_num));
        assertEquals("14评论", text(0, R.id.tv_comment_num));
        // The status line is a fixed label for this row type, and a row with no images hides the
        // photo block.
        assertEquals("邻里话题", text(0, R.id.tv_status));
        assertEquals(G, view(0, R.id.id_photo).getVisibility());
        for (int id : new int[] {R.id.id_item, R.id.iv_like, R.id.iv_share, R.id.et_comment}) {
            assertSame(topic, tapTag(view(0, id)));
        }
    }

    @Test
    public void groupPostFallsBackToTheDescription() {
        // Row 0 has empty content and row 1 has both fields; content wins whenever it is
        // non-empty.
        List<FamilyPostsInfo> list = show("[{'dateType':47,'userName':'跑步圈','content':'','description':'晨跑打卡',"
                + "'profilePhotoList':[{'url':'h.png'}]},{'dateType':47,'content':'正文','description':'晨跑打卡'}]");
        assertEquals("跑步圈", text(0, R.id.tv_nickname));
        assertEquals("晨跑打卡", text(0, R.id.tv_desc));
        assertEquals("正文", text(1, R.id.tv_desc));
        assertSame(list.get(0), tapTag(view(0, R.id.id_headpic)));
    }

    @Test
    public void groupActivityShowsItsGroupAndUpToThreeParticipants() {
        // Row 0 has a group name, applyNum 2 and status '2'; row 1 has an empty name and nobody
        // joined.
        show("[{'dateType':4,'groupName':'羽毛球圈','applyNum':2,'applyStatus':'2','imgList':[{'url':'h.png'}]},"
                + "{'dateType':4,'groupName':'','applyNum':0}]");
        assertEquals(V, view(0, R.id.tv_label).getVisibility());
        assertEquals("羽毛球圈", text(0, R.id.tv_label));
        assertEquals(V, view(0, R.id.id_photo0).getVisibility());
        // Two avatar slots show for two participants, although imgList holds one URL, and the
        // third slot stays gone.
        assertEquals(V, view(0, R.id.iv_pic10).getVisibility());
        assertEquals(V, view(0, R.id.iv_pic20).getVisibility());
        assertEquals(G, view(0, R.id.iv_pic30).getVisibility());
        assertEquals("已有2人参加", text(0, R.id.tv_num));
        assertEquals("已报名", text(0, R.id.btn_join));

        // An empty group name leaves the label invisible but still taking its space, and no
        // participants removes the avatar strip.
        assertEquals(I, view(1, R.id.tv_label).getVisibility());
        assertEquals(G, view(1, R.id.id_photo0).getVisibility());
    }
}
