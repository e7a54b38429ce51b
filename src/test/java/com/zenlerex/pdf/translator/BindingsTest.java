/*
 * Finds every generated view binding class by listing the compiled databinding package directory.
 * It calls each class's static inflate(LayoutInflater) reflectively and checks that getRoot
 * returns an instance of its declared return type. Failures are gathered instead of thrown, so one
 * run reports every broken layout. The number of bindings found is then pinned.
 */
package com.zenlerex.pdf.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Inflating through the app theme lets layouts that resolve theme attributes inflate as
        // they would in the app.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        String pkg = "com.zenlerex.pdf.translator.databinding";
        List<String> failed = new ArrayList<>();
        int count = 0;
        // Reads class files from target/classes, so the test must run after compilation into that
        // directory; if it is missing, list() returns null and the loop throws
        // NullPointerException.
        for (String file : new File("target/classes/" + pkg.replace('.', '/')).list()) {
            if (!file.endsWith("Binding.class")) continue;
            count++;
            Class<?> c = Class.forName(pkg + "." + file.replace(".class", ""));
            try {
                // The null receiver is there because inflate is static; reflection wraps any
                // inflation error in InvocationTargetException.
                ViewBinding b = (ViewBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertTrue(c.getMethod("getRoot").getReturnType().isInstance(b.getRoot()));
            } catch (Throwable e) {
                // Unwraps that wrapper, so the report names the real inflation error.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failed.add(c.getSimpleName() + ": " + cause);
            }
        }
        // Pinned at 19 binding classes: adding or removing a layout with a binding means updating
        // this number.
        assertEquals(19, count);
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
