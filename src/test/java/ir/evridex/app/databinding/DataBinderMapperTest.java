package ir.evridex.app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ir.evridex.app.R;

/** Layouts inflated through DataBindingUtil reach the app's mapper and come back bound. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBinderMapperTest {

    @Test
    public void inflatesLayoutsIntoTheirBindingsWithViewsBound() {
        LayoutInflater inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext());

        ViewDataBinding setting = DataBindingUtil.inflate(inflater, R.layout.activity_setting, null, false);
        assertTrue(setting instanceof ActivitySettingBindingImpl);
        ActivitySettingBinding s = (ActivitySettingBinding) setting;
        assertSame(s.getRoot().findViewById(R.id.l9), s.cardView14);
        assertSame(s.getRoot().findViewById(R.id.W3), s.textView80);
        assertSame(setting, DataBindingUtil.getBinding(s.getRoot()));

        ActivityChengePasswordBinding password = ActivityChengePasswordBinding.inflate(inflater);
        assertTrue(password instanceof ActivityChengePasswordBindingImpl);
        password.e.setText("0012345678");
        assertEquals("0012345678", password.e.getText().toString());
        assertSame(password.getRoot().findViewById(R.id.k), password.k);

        FrameLayout parent = new FrameLayout(ApplicationProvider.getApplicationContext());
        ItemSelectReceiverBinding item = DataBindingUtil.inflate(inflater, R.layout.item_select_receiver, parent, true);
        assertTrue(item instanceof ItemSelectReceiverBindingImpl);
        assertSame(parent.getChildAt(0), item.container);
        assertSame(item.container.findViewById(R.id.qd), item.label);
    }
}
