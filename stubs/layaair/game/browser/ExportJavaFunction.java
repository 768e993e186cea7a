// Stand-in for the LayaAir runtime's Java-to-JS bridge (layaair.game.browser.ExportJavaFunction; the engine
// is not rebuilt). CallBackToJS hands a value to the JS callback that the game registered for a class and
// method; here it records the call and prints it.
package layaair.game.browser;

import java.util.ArrayList;
import java.util.List;

public class ExportJavaFunction {
    public static final List<String> calls = new ArrayList<>();

    public static void CallBackToJS(Class<?> cls, String methodName, Object value) {
        String call = cls.getSimpleName() + "." + methodName + " <- " + value;
        calls.add(call);
        System.out.println("JS " + call);
    }
}
