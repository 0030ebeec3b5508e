package com.dravaro.class10th.fragments;

import app.adapters.MultiTypeAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.o_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.dravaro.class10th.R;
import com.dravaro.class10th.model.SubQueModel;

import json.JsonConverter;

import java.util.ArrayList;
import java.util.List;

public class SubBookFragment extends o_2 {

	/**
	 * Static, so one list is shared by every instance and outlives the view; each inflation
	 * replaces it with the stored copy.
	 */
	public static List<SubQueModel> bookmarkedList;
	public RecyclerView recyclerView;
	public SharedPreferences prefs;
	public SharedPreferences.Editor editor;
	public JsonConverter jsonHelper;
	public RelativeLayout emptyLayout;

	@Override
	public final View p(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(2131558469,container,false);
		
		emptyLayout = view.findViewById(R.id.empty);
		recyclerView = view.findViewById(R.id.recycler_view);
		
		prefs = view.getContext().getSharedPreferences("BOOKMARKED",
							Context.MODE_PRIVATE);
		editor = prefs.edit();
		
		jsonHelper = new JsonConverter();
		
		// Same QUESTIONS key as the objective bookmarks, but in the separate BOOKMARKED file, so
		// the two lists never overwrite each other.
		bookmarkedList = jsonHelper.fromJson(prefs.getString("QUESTIONS", "")
                , new TypeToken<List<SubQueModel>>(){}.b);
		
		// Null falls back to an empty list so isEmpty and the adapter never see null.
		if (bookmarkedList == null) {
			bookmarkedList = new ArrayList<>();
		}

		if (bookmarkedList.isEmpty()) {
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			recyclerView.setVisibility(View.VISIBLE);
		}
		
		i();
		LinearLayoutManager manager = new LinearLayoutManager(1);
		manager.e1(RecyclerView.VERTICAL);
		
		recyclerView.setLayoutManager(manager);

		Context context = i();
		MultiTypeAdapter adapter = new MultiTypeAdapter(2);
		adapter.context = context;
		// The adapter holds this same list object, so the save below writes whatever it contains
		// then.
		adapter.items = bookmarkedList;
		recyclerView.setAdapter(adapter);
		
		return view;
	}

	@Override
	public final void u() {
		L = true;
		// The whole list replaces the stored JSON; apply writes asynchronously.
		String temp = jsonHelper.toJson(bookmarkedList);
		editor.putString("QUESTIONS", temp);
		editor.apply();
	}

}
