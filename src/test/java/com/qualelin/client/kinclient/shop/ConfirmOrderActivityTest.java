/*
 * Robolectric tests of ConfirmOrderActivity. open starts it with or without a goods extra and lays
 * out the list, and tap clicks a view and then runs the main looper. The tests read the
 * ButterKnife-bound package-private fields directly. They cover the listed goods, the failed state
 * and its retry, back, the returned result, and unbinding a second binding.
 */
package com.qualelin.client.kinclient.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.shop.data.OrderGoodsInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {

    /**
     * A null list leaves the extra out entirely, which the activity treats like an empty list.
     */
    private static ConfirmOrderActivity open(ArrayList<OrderGoodsInfo> goods) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class);
        if (goods != null) {
            intent.putExtra(ConfirmOrderActivity.EXTRA_GOODS, goods);
        }
        ConfirmOrderActivity activity = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        // An exact 2000-pixel height, so both rows are laid out and have holders.
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 2000);
        return activity;
    }

    private static ArrayList<OrderGoodsInfo> twoGoods() {
        // This is an ArrayList because putExtra needs a Serializable, which List alone is not;
        // 45.5 shows as "¥45.50" and count 2 as "×2".
        return new ArrayList<>(Arrays.asList(new OrderGoodsInfo("大米", 45.5, 2), new OrderGoodsInfo("鸡蛋", 12, 1)));
    }

    /** ButterKnife drops a click until the main looper has run after the last one: let it run. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void opensWithTheTitleAndTheGoodsListed() {
        ConfirmOrderActivity activity = open(twoGoods());
        assertEquals("确认订单", activity.tvActionTitle.getText().toString());
        assertEquals(View.VISIBLE, activity.mUiContainer.getVisibility());
        // showContent leaves the load-state view gone.
        assertEquals(View.GONE, activity.mLoadStateView.getVisibility());
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("大米", rowText(activity.recyclerView, 0, R.id.tv_name));
        assertEquals("×2", rowText(activity.recyclerView, 0, R.id.tv_count));
        assertEquals("¥45.50", rowText(activity.recyclerView, 0, R.id.tv_price));
        assertEquals("鸡蛋", rowText(activity.recyclerView, 1, R.id.tv_name));
    }

    @Test
    public void noGoodsShowsTheFailedStateAndATapReloads() {
        ConfirmOrderActivity activity = open(null);
        assertEquals(View.GONE, activity.mUiContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.mLoadStateView.getVisibility());
        // showFailed displays this retry prompt.
        assertEquals("加载失败，点击重试", activity.mLoadStateView.getText().toString());

        // Changes the running activity's own intent, so the reload that follows reads the new
        // goods; this shows the extra is read again rather than cached.
        activity.getIntent().putExtra(ConfirmOrderActivity.EXTRA_GOODS, twoGoods());
        // The load-state view is bound to reload, so tapping it retries.
        tap(activity.findViewById(R.id.layout_loading_status));
        assertEquals(View.VISIBLE, activity.mUiContainer.getVisibility());
        assertEquals(View.GONE, activity.mLoadStateView.getVisibility());
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void backClosesTheScreen() {
        ConfirmOrderActivity activity = open(twoGoods());
        tap(activity.findViewById(R.id.img_action_bar_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void submitHandsTheOrderBack() {
        ConfirmOrderActivity activity = open(twoGoods());
        // submit copies the launch extra into the result, so the two goods come back in their
        // original order.
        tap(activity.findViewById(R.id.btn_submit));
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result extra is read back with the same key used on the way in.
        List<OrderGoodsInfo> goods = (List<OrderGoodsInfo>) shadow.getResultIntent().getSerializableExtra(ConfirmOrderActivity.EXTRA_GOODS);
        assertEquals(2, goods.size());
        assertEquals("鸡蛋", goods.get(1).getName());
    }

    @Test
    public void unbindClearsFieldsAndListenersOnce() {
        ConfirmOrderActivity activity = open(twoGoods());
        View submit = activity.findViewById(R.id.btn_submit);
        View back = activity.findViewById(R.id.img_action_bar_back);
        // A second bind on the same activity returns its own Unbinder; unbinding it nulls the five
        // fields and removes the click handlers.
        Unbinder unbinder = ButterKnife.bind(activity);
        unbinder.unbind();
        assertNull(activity.vActionBar);
        assertNull(activity.tvActionTitle);
        assertNull(activity.mLoadStateView);
        assertNull(activity.mUiContainer);
        assertNull(activity.recyclerView);
        // With the handlers removed, neither tap finishes the activity.
        tap(submit);
        tap(back);
        assertFalse(activity.isFinishing());
        // A second unbind on the same Unbinder is rejected.
        IllegalStateException e = assertThrows(IllegalStateException.class, unbinder::unbind);
        assertEquals("Bindings already cleared.", e.getMessage());
    }
}
