/*
 * Checks under Robolectric that the app's resources and screens agree with each other. The first
 * test inflates every file in the layout folder, looking up its id as an `R.layout` field by name.
 * It then takes each generated `_ViewBinding` source, builds the concrete `BaseAct` screen it
 * belongs to, inflates that screen's `getLayout()` and runs the binding against it. Failures of
 * both kinds go into one list, so a single assertion reports them all. The second test loads every
 * class under the Java sources and asks the package manager to resolve each concrete activity. All
 * paths are relative, so the tests must run from the module directory.
 */
package com.weldavio;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.weldavio.base.BaseAct;
import com.weldavio.ui.AboutAct;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Every layout inflates, and every screen's binding finds its views, of their types, in the screen's layout. */
    @Test
    public void layoutsInflateAndScreensFindTheirViews() throws Exception {
        // The set-up activity is only a context: it backs the inflater and the throwaway parents
        // passed to inflate.
        Activity host = Robolectric.buildActivity(AboutAct.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(host);
        List<String> broken = new ArrayList<>();
        for (String file : new File("src/main/res/layout").list()) {
            String layout = file.substring(0, file.length() - ".xml".length());
            try {
                // A parent with attachToRoot false lets the root's layout params be read without
                // attaching the view. A layout with no matching field throws a checked exception
                // that is not caught, so the test fails there rather than listing it.
                inflater.inflate(R.layout.class.getField(layout).getInt(null), new FrameLayout(host), false);
            } catch (RuntimeException e) {
                // Only runtime failures, such as inflation errors, are collected.
                broken.add(layout + ": " + e);
            }
        }
        try (Stream<Path> files = Files.walk(new File("src/main/java").toPath())) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = file.toString().replace(File.separatorChar, '/');
                if (!name.endsWith("_ViewBinding.java")) continue;
                // For "src/main/java/com/weldavio/ui/AboutAct_ViewBinding.java", dropping the
                // prefix and the 5 characters of ".java" gives
                // "com.weldavio.ui.AboutAct_ViewBinding". The next line strips the suffix to get
                // the screen class.
                String binding = name.substring("src/main/java/".length(), name.length() - 5).replace('/', '.');
                Class<?> screen = Class.forName(binding.substring(0, binding.length() - "_ViewBinding".length()));
                // Only concrete `BaseAct` subclasses can be instantiated and asked for their
                // layout.
                if (!BaseAct.class.isAssignableFrom(screen) || Modifier.isAbstract(screen.getModifiers())) continue;
                // The activity is built but not set up, because only the instance is needed to
                // call `getLayout`.
                BaseAct activity = (BaseAct) Robolectric.buildActivity(screen.asSubclass(Activity.class)).get();
                // `getDeclaredMethod` finds only a method declared on the screen class itself, not
                // one it inherits.
                Method getLayout = screen.getDeclaredMethod("getLayout");
                getLayout.setAccessible(true);
                View view = inflater.inflate((int) getLayout.invoke(activity), null);
                try {
                    // The binding constructor looks up its views in the given view. When it fails,
                    // the reflective wrapper's cause is recorded, since that holds the real error.
                    Class.forName(binding).getConstructor(screen, View.class).newInstance(activity, view);
                } catch (ReflectiveOperationException e) {
                    broken.add(screen.getSimpleName() + ": " + e.getCause());
                }
            }
        }
        // Comparing with an empty list makes the failure message show every entry found.
        assertEquals(List.of(), broken);
    }

    /** Every activity class of the app has its manifest entry, so the package manager resolves it. */
    @Test
    public void everyActivityIsInTheManifest() throws Exception {
        Activity host = Robolectric.buildActivity(AboutAct.class).setup().get();
        List<String> missing = new ArrayList<>();
        try (Stream<Path> files = Files.walk(new File("src/main/java").toPath())) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = file.toString().replace(File.separatorChar, '/');
                if (!name.endsWith(".java")) continue;
                // Every source file is loaded by the class name its path gives, so each must hold
                // a top-level class of that name.
                Class<?> c = Class.forName(name.substring("src/main/java/".length(), name.length() - 5).replace('/', '.'));
                if (!Activity.class.isAssignableFrom(c) || Modifier.isAbstract(c.getModifiers())) continue;
                // An explicit intent resolves to null when the manifest has no entry for that
                // component.
                if (host.getPackageManager().resolveActivity(new Intent(host, c), 0) == null) missing.add(c.getName());
            }
        }
        assertEquals(List.of(), missing);
    }
}
