/*
 * Robolectric tests that load every resource the library defines, using reflection over the nested
 * classes of its generated R class and their static int constants. One test checks that each
 * constant resolves back to its own type and name. One loads strings, colors, dimensions,
 * drawables, mipmaps, the animation and styles. One inflates every layout and checks that each id
 * appears in at least one of them.
 */
package com.solnevik.anythirdlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyConstantNamesItsOwnResource() throws Exception {
        int count = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // For example, R.anim.zk_loading_anim must resolve to the name
                // com.solnevik.anythirdlib:anim/zk_loading_anim.
                String expected = "com.solnevik.anythirdlib:" + type.getSimpleName() + "/" + field.getName();
                assertEquals(expected, resources.getResourceName(field.getInt(null)));
                count++;
            }
        }
        // The total is fixed, so adding or removing any resource constant fails this check until
        // the number is updated.
        assertEquals(396, count);
    }

    @Test
    public void valuesDrawablesAnimationAndStylesLoad() throws Exception {
        for (Field field : R.string.class.getDeclaredFields()) {
            assertTrue(field.getName(), resources.getString(field.getInt(null)).length() > 0);
        }
        for (Field field : R.color.class.getDeclaredFields()) {
            // Colors are only resolved: a missing one throws, but its value is not checked.
            resources.getColor(field.getInt(null), null);
        }
        for (Field field : R.dimen.class.getDeclaredFields()) {
            // A zero or negative dimension fails.
            assertTrue(field.getName(), resources.getDimension(field.getInt(null)) > 0);
        }
        List<Field> drawables = new ArrayList<>(List.of(R.drawable.class.getDeclaredFields()));
        drawables.addAll(List.of(R.mipmap.class.getDeclaredFields()));
        for (Field field : drawables) {
            assertNotNull(field.getName(), resources.getDrawable(field.getInt(null), null));
        }
        assertNotNull(AnimationUtils.loadAnimation(context, R.anim.zk_loading_anim));
        for (Field field : R.style.class.getDeclaredFields()) {
            // Each style is applied to the same theme with force set, so later styles override
            // attributes set by earlier ones.
            context.getTheme().applyStyle(field.getInt(null), true);
        }
    }

    @Test
    public void everyLayoutInflatesAndHoldsEveryId() throws Exception {
        List<View> roots = new ArrayList<>();
        for (Field field : R.layout.class.getDeclaredFields()) {
            // Inflated without a parent, and every root is kept for the id search below.
            roots.add(LayoutInflater.from(context).inflate(field.getInt(null), null));
        }
        for (Field field : R.id.class.getDeclaredFields()) {
            if (field.getInt(null) == R.id.view_holder) {
                continue;
            }
            boolean found = false;
            for (View root : roots) {
                // The id passes if any layout holds it, because the OR keeps found true once it is
                // set.
                found |= root.findViewById(field.getInt(null)) != null;
            }
            assertTrue(field.getName(), found);
        }
    }
}
