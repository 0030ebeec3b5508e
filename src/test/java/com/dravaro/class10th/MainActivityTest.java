package com.dravaro.class10th;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeShowsSixCardsAndObjectiveOpensCategories() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] cards = {R.id.subjective_card, R.id.available_in_hindi, R.id.customizable,
                R.id.canShare, R.id.lowMaintenance, R.id.forOpening};
        String[] titles = {"Subjective", "Objective", "Bookmarks", "Objective", "अन्य Apps", "Model Paper"};
        for (int i = 0; i < cards.length; i++) {
            TextView title = activity.findViewById(cards[i]).findViewById(R.id.text);
            assertEquals(titles[i], title.getText().toString());
        }
        activity.findViewById(R.id.available_in_hindi).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), started.getComponent().getClassName());
    }
}
