/*
 * Opens the family feed. onCreate builds a vertical list backed by FamilyRecyclerAdapter, parses a
 * bundled raw JSON resource into FamilyPostsInfo items with Gson, and hands them to the adapter,
 * which chooses each row's view type from the item's dateType.
 */
package com.qualelin.client.kinclient.family;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.family.adapter.FamilyRecyclerAdapter;
import com.qualelin.client.kinclient.family.data.FamilyPostsInfo;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

// 家庭动态首页
public class FamilyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        FamilyRecyclerAdapter adapter = new FamilyRecyclerAdapter(this);
        recyclerView.setAdapter(adapter);
        // 菜单与广告项只用到ServiceItemBean的字段，所以整份列表都按FamilyPostsInfo读
        List<FamilyPostsInfo> list = new Gson().fromJson(
                new InputStreamReader(getResources().openRawResource(R.raw.family_feed), StandardCharsets.UTF_8),
                new TypeToken<List<FamilyPostsInfo>>() { }.getType());
        adapter.setList(list);
    }
}
