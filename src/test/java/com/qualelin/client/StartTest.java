/*
 * Robolectric checks of how the app is entered. The first test resolves the launcher intent to
 * FamilyActivity and lays out its feed. It then requires exactly ten rows, one per view type in a
 * fixed order, each with the matching holder class, and prints each row's visible text. The second
 * test requires the manifest to route a share-callback action to WBShareActivity and that activity
 * to start.
 */
package com.qualelin.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualelin.client.kinclient.family.FamilyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the launcher and prints the text of each row that the feed shows. */
    @Test
    public void feedShowsOneRowOfEachType() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.qualelin.client");
        // Fails if the manifest's launcher entry points at any other activity.
        assertEquals(FamilyActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(FamilyActivity.class, launch).setup().get();
        RecyclerView recyclerView = activity.findViewById(R.id.recycler_view);
        // An exact 20000-pixel-tall measure lets every row be laid out, so each position has a
        // holder; a row that was never laid out would return null.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 20000);

        // Insertion order is the expected row order. Each key is a view type, equal to the row's
        // dateType, and each value is the holder's simple class name.
        Map<Integer, String> holders = new LinkedHashMap<>();
        holders.put(55, "MenuViewHolder");
        holders.put(56, "BannerViewHolder");
        holders.put(57, "FamilyPostsViewHolder");
        holders.put(16, "BlankViewHolder");
        holders.put(58, "ChamberViewHolder");
        holders.put(59, "NeighborhoodActivitiesViewHolder");
        holders.put(61, "CommunityTopicViewHolder");
        holders.put(47, "GroupPostsViewHolder");
        holders.put(4, "GroupActivitiesViewHolder");
        holders.put(1, "FootViewHolder");
        // There are ten entries, so the feed must hold exactly ten items.
        assertEquals(holders.size(), recyclerView.getAdapter().getItemCount());
        int position = 0;
        for (Map.Entry<Integer, String> row : holders.entrySet()) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position++);
            assertEquals(row.getKey().intValue(), holder.getItemViewType());
            assertEquals(row.getValue(), holder.getClass().getSimpleName());
            StringBuilder text = new StringBuilder();
            collectText(holder.itemView, text);
            System.out.println("row " + row.getKey() + ":" + text);
        }
    }

    /**
     * Walks visible views depth first and appends each non-empty TextView's text in brackets. A
     * hidden view hides its whole subtree, and TextViews are not descended into.
     */
    private static void collectText(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            text.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void weiboShareCallbackStartsFromTheManifest() {
        // setPackage confines the lookup to this app, so a handler in another installed app cannot
        // satisfy it.
        Intent intent = new Intent("com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY")
                .addCategory(Intent.CATEGORY_DEFAULT).setPackage("com.qualelin.client");
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(WBShareActivity.class.getName(), info.activityInfo.name);
        assertNotNull(Robolectric.buildActivity(WBShareActivity.class, intent).setup().get());
    }
}
