/*
 * Shows the saved subjective bookmarks in a vertical list. It loads them from a JSON string under
 * the QUESTIONS key of the BOOKMARKED preferences, passes the same list to MultiTypeAdapter and
 * saves it back on every pause.
 */
package com.dravaro.class10th.fragments;

import app.adapters.MultiTypeAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.dravaro.class10th.R;
import com.dravaro.class10th.model.SubQueModel;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SubBookFragment extends Fragment {

	/**
	 * Static, so the list loaded by the latest onCreateView is visible to other classes and
	 * outlives this fragment; it is replaced each time the view is created.
	 */
	public static List<SubQueModel> bookmarkedList;
	public RecyclerView recyclerView;
	public SharedPreferences prefs;
	public SharedPreferences.Editor editor;
	public Gson jsonHelper;
	public RelativeLayout emptyLayout;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(2131558469,container,false);
		
		emptyLayout = view.findViewById(R.id.empty);
		recyclerView = view.findViewById(R.id.recycler_view);
		
		prefs = view.getContext().getSharedPreferences("BOOKMARKED",
							Context.MODE_PRIVATE);
		editor = prefs.edit();
		
		jsonHelper = new Gson();
		
		// An empty or absent string makes Gson return null, which the null check that follows
		// handles.
		bookmarkedList = jsonHelper.fromJson(prefs.getString("QUESTIONS", "")
                , new TypeToken<List<SubQueModel>>(){}.getType());
		
		if (bookmarkedList == null) {
			bookmarkedList = new ArrayList<>();
		}

		if (bookmarkedList.isEmpty()) {
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			recyclerView.setVisibility(View.VISIBLE);
		}
		
		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		manager.setOrientation(RecyclerView.VERTICAL);
		
		recyclerView.setLayoutManager(manager);

		Context context = getContext();
		// The adapter receives the context and the same list object, so edits made through it
		// reach bookmarkedList and are saved in onPause.
		MultiTypeAdapter adapter = new MultiTypeAdapter(2);
		adapter.data = context;
		adapter.items = bookmarkedList;
		recyclerView.setAdapter(adapter);
		
		return view;
	}

	@Override
	public final void onPause() {
		super.onPause();
		String temp = jsonHelper.toJson(bookmarkedList);
		editor.putString("QUESTIONS", temp);
		editor.apply();
	}

}
