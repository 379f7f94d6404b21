// Stand-in for JOGL 1.1's GLCanvas: JOGL 2's AWT GLCanvas, whose GL and listeners are handed on
// in JOGL 1.1's form.
package javax.media.opengl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import com.jogamp.opengl.GL2;

public class GLCanvas extends com.jogamp.opengl.awt.GLCanvas implements GLAutoDrawable {

	// Each call goes to the GL2 method of the same name on the context current when it is made.
	private final GL gl = (GL) Proxy.newProxyInstance(GL.class.getClassLoader(), new Class<?>[] { GL.class },
			(proxy, method, args) -> {
				try {
					return GL2.class.getMethod(method.getName(), method.getParameterTypes())
							.invoke(super.getGL().getGL2(), args);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			});

	@Override
	public GL getGL() {
		return gl;
	}

	public void addGLEventListener(GLEventListener listener) {
		addGLEventListener(new com.jogamp.opengl.GLEventListener() {
			public void init(com.jogamp.opengl.GLAutoDrawable drawable) {
				listener.init(GLCanvas.this);
			}

			public void dispose(com.jogamp.opengl.GLAutoDrawable drawable) {
			}

			public void display(com.jogamp.opengl.GLAutoDrawable drawable) {
				listener.display(GLCanvas.this);
			}

			public void reshape(com.jogamp.opengl.GLAutoDrawable drawable, int x, int y, int width, int height) {
				listener.reshape(GLCanvas.this, x, y, width, height);
			}
		});
	}
}
