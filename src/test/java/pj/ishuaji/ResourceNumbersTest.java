package pj.ishuaji;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.StringResources;
import co.jaldera.gamecenter.StyleResources;

/** The numbers the code keeps in its own classes name the same resources as R. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceNumbersTest {

    @Test
    public void numberedClassesAgreeWithR() throws Exception {
        check(ResourceIds.class, R.id.class);
        check(ResourceLayouts.class, R.layout.class);
        check(StringResources.class, R.string.class);
        check(StyleResources.class, R.style.class);
        assertEquals("id/btn_back", RuntimeEnvironment.getApplication().getResources()
                .getResourceName(ResourceIds.btn_back).replace("pj.ishuaji:", ""));
    }

    private static void check(Class<?> own, Class<?> r) throws Exception {
        for (Field f : own.getDeclaredFields()) {
            if (f.getType() == int.class && Modifier.isStatic(f.getModifiers())) {
                assertEquals(own.getSimpleName() + "." + f.getName(),
                        r.getField(f.getName()).getInt(null), f.getInt(null));
            }
        }
    }
}
