/*
 * Stand-in for a GPU: a GL10 that records each call with its arguments, as
 * "glTranslatef(0.0, 0.0, -2300.0)", and hands out fresh names from glGenTextures.
 */
package net.rbgrn.android.glwallpaperservice;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class RecordingGL10 implements InvocationHandler {
    public final List<String> calls = new ArrayList<String>();
    public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] {GL10.class}, this);
    private int lastName;

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
        if (method.getDeclaringClass() == Object.class)
            return method.invoke(this, args);
        if (method.getName().equals("glGenTextures")) {
            int[] names = (int[]) args[1];
            for (int i = 0; i < (Integer) args[0]; i++)
                names[(Integer) args[2] + i] = ++lastName;
        }
        StringBuilder call = new StringBuilder(method.getName()).append('(');
        for (int i = 0; args != null && i < args.length; i++) {
            Object arg = args[i];
            call.append(i == 0 ? "" : ", ").append(arg instanceof int[] ? Arrays.toString((int[]) arg)
                    : arg instanceof Buffer ? "buffer" : String.valueOf(arg));
        }
        calls.add(call.append(')').toString());
        Class<?> type = method.getReturnType();
        // Every query answers 0, false or null, so glGetError always reports no error and
        // glGetString gives null, where a real GL10 answers from the driver.
        return type == int.class ? Integer.valueOf(0) : type == boolean.class ? Boolean.FALSE : null;
    }
}
