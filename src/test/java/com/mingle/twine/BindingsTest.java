/*
 * Inflates each layout that the generated data-binding mapper knows and checks every field of the
 * binding it produces. Each R.layout field is looked up in the mapper under its "layout/<name>_0"
 * tag. Mapped layouts are inflated through DataBindingUtil, and any exception, or any null public
 * view or nested-binding field, is recorded as a fault, so a single run reports every faulty
 * layout at once.
 */
package com.mingle.twine;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mingle.SwedishCupid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Every layout the app's mapper names inflates through DataBindingUtil to its binding, with each view. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyMappedLayoutInflatesToItsBindingWithNoViewMissing() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> faults = new ArrayList<>();
        int mapped = 0;
        for (Field layout : R.layout.class.getFields()) {
            // A result of 0 means the mapper has no binding for this layout, so it is neither
            // counted nor inflated.
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") == 0) continue;
            mapped++;
            ViewDataBinding binding;
            try {
                // A null parent with attachToParent false inflates the layout detached; a runtime
                // exception is kept as that layout's fault and the loop moves on.
                binding = DataBindingUtil.inflate(inflater, layout.getInt(null), null, false);
            } catch (RuntimeException e) {
                faults.add(layout.getName() + ": " + e);
                continue;
            }
            for (Field field : binding.getClass().getFields()) {
                boolean view = View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType());
                // Static fields are skipped; only instance fields typed as views or nested
                // bindings, which inflation should fill, are checked for null.
                if (view && !java.lang.reflect.Modifier.isStatic(field.getModifiers()) && field.get(binding) == null) {
                    faults.add(layout.getName() + "." + field.getName());
                }
            }
        }
        // The expected count of mapped layouts is fixed, so adding or removing a binding layout
        // changes this number.
        assertEquals(188, mapped);
        // Comparing the list's string with "[]" makes a failure print every faulty layout and
        // field by name.
        assertEquals("[]", faults.toString());
    }
}
