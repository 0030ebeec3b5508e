/*
 * Shows the saved objective questions in a vertical list. The list is read from a JSON string in
 * shared preferences when the view is created and handed to QuestionAdapter by reference. It is
 * written back to the same key on every pause, so changes made to that list object while it is
 * shown are saved.
 */
package com.dravaro.class10th.fragments;

import app.adapters.QuestionAdapter;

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
import com.dravaro.class10th.model.QuestionModel;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ObjBookFragment extends Fragment {

	public RecyclerView recyclerView;
	public List<QuestionModel> questionList;
	public SharedPreferences prefs;
	public SharedPreferences.Editor editor;
	public Gson jsonHelper;
	public RelativeLayout emptyLayout;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(2131558468,container,false);
		
		emptyLayout = view.findViewById(R.id.empty);
		recyclerView = view.findViewById(R.id.recycler_view);
		
		prefs = view.getContext().getSharedPreferences("GK_QUIZ_IN_HINDI",
							Context.MODE_PRIVATE);
		editor = prefs.edit();
		
		jsonHelper = new Gson();
		
		// Gson returns null for an empty string, which is what a first run without saved data
		// produces; the check below replaces it with an empty list.
		questionList = jsonHelper.fromJson(prefs.getString("QUESTIONS", "")
                , new TypeToken<List<QuestionModel>>(){}.getType());
		
		if (questionList == null) {
			questionList = new ArrayList<>();
		}

		// Visibility is chosen only here: an empty list shows the empty layout, otherwise the
		// recycler view.
		if (questionList.size() <= 0) {
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			recyclerView.setVisibility(View.VISIBLE);
		}
		
		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		manager.setOrientation(RecyclerView.VERTICAL);
		
		recyclerView.setLayoutManager(manager);

		QuestionAdapter adapter = new QuestionAdapter();
		adapter.questions = questionList;
		recyclerView.setAdapter(adapter);
		
		return view;
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Serializes the whole current list and replaces the stored JSON; apply writes it in the
		// background.
		String temp = jsonHelper.toJson(questionList);
		editor.putString("QUESTIONS", temp);
		editor.apply();
	}

}
