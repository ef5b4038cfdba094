/*
 * Bottom sheet that only inflates its layout and returns it. It sets no listeners, binds no data
 * and, unlike the other sheets, does not call configureDialog.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.evridex.app.R;

public class QuickAccessBottomSheet extends BaseBottomSheet {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.v2, container, false);
        return rootView;
    }
}
