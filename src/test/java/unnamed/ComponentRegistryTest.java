/*
 * Checks the registrations collected in ComponentManager.registrations at app start by turning
 * each one into a line of API class, name, handler class, priority and flag. Repeats are dropped
 * while first-seen order is kept, so the assertion fixes both which entries exist and their order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ComponentRegistryTest {

    @Test
    public void appStartRegistersSplashAndOneKeyLogin() {
        List<String> seen = new ArrayList<>();
        for (ComponentManager.Registration r : ComponentManager.registrations) {
            String line = r.apiClass.getSimpleName() + " " + r.name + " " + r.handlerClass.getSimpleName()
                    + " " + r.priority + " " + r.flag;
            // Keeps only the first copy of a repeated line, so a registration recorded more than
            // once counts once.
            if (!seen.contains(line)) {
                seen.add(line);
            }
        }
        assertEquals(List.of(
                "ComponentBase SplashComponent SplashHandler 650 true",
                "ComponentBase OneKeyLoginComponent OneKeyLoginHandler 2700 true",
                "OneKeyLoginComponentImpl OneKeyLoginComponent OneKeyLoginHandler 2700 true"), seen);
    }
}
