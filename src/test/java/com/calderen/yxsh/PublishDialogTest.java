package com.calderen.yxsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.calderen.yxsh.utils.PublishDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pipeline from res/ to R to Robolectric: the publish menu inflates the app's own layout and style. */
@RunWith(RobolectricTestRunner.class)
public class PublishDialogTest {
    @Test
    public void showsTheSixChoices() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PublishDialog dialog = new PublishDialog(activity);
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals("长帖", ((TextView) dialog.findViewById(R.id.push_lpost)).getText().toString());
        assertEquals("钓点", ((TextView) dialog.findViewById(R.id.push_addfishgroup)).getText().toString());
    }
}
