/*
 * Calls methods and constructors by name through reflection, and derives parameter types from the
 * arguments' runtime classes when none are given. The overloads funnel into the five-argument
 * invoke, the five-argument invokeStatic and the loader-taking instantiate variants. Instance
 * invocation and instantiation switch the thread's context class loader to the chosen loader for
 * the call and restore the previous one in finally.
 */
package oracle.cloudlogic.javaservice.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ReflectionUtil {

	/**
	 * Passes a lone null, which getClasses turns into a no-argument lookup and call.
	 */
	public static Object invoke(Object obj, String method) throws Throwable {
		return invoke(obj, method, new Object[] { null });
	}

	/**
	 * The parameter type is the argument's exact runtime class, and getMethod does not match
	 * supertypes, so an ArrayList argument will not find a method declared with List. A null
	 * argument means a no-argument call.
	 */
	public static Object invoke(Object obj, String method, Object nonNull)
			throws Throwable {
		return invoke(obj, method, new Object[] { nonNull });
	}

	/**
	 * An explicit parameter type allows null or subtype arguments.
	 */
	public static Object invoke(Object obj, String method, Class cls,
			Object arg) throws Throwable {
		return invoke(obj, method, new Class[] { cls }, new Object[] { arg });
	}

	public static Object invoke(Object obj, String method, Object[] nonNulls,
			ClassLoader loader) throws Throwable {
		Class[] classes = getClasses(nonNulls);

		if (classes == null) {
			nonNulls = null;
		}
		return invoke(obj, method, classes, nonNulls, loader);
	}

	public static Object invoke(Object obj, String method, Object[] nonNulls)
			throws Exception {
		Class[] classes = getClasses(nonNulls);

		if (classes == null) {
			nonNulls = null;
		}
		return invoke(obj, method, classes, nonNulls);
	}

	public static Object invoke(Object obj, String methodName,
			Class[] argTypes, Object[] nonNulls) throws Exception {
		return invoke(obj, methodName, argTypes, nonNulls, null);
	}

	/**
	 * Rejects a null obj before touching the context loader. Any failure, including one thrown by
	 * the target method, is rethrown as Exception "Invocation failed:" with the thrown exception
	 * as its cause.
	 */
	public static Object invoke(Object obj, String methodName,
			Class[] argTypes, Object[] nonNulls, ClassLoader loader)
			throws Exception {
		if (obj == null) {
			throw new Exception("Object cant be null;");
		}
		ClassLoader original = Thread.currentThread().getContextClassLoader();
		if (loader == null) {
			loader = original;
		}
		try {
			Thread.currentThread().setContextClassLoader(loader);
			Class cls = obj.getClass();
			Method method = cls.getMethod(methodName, argTypes);
			return method.invoke(obj, nonNulls);
		} catch (Throwable t) {
			throw new Exception("Invocation failed:", t);
		} finally {
			Thread.currentThread().setContextClassLoader(original);
		}

	}

	public static Object invokeStatic(String clsStr, String method,
			Object[] nonNulls) throws Exception {
		Class[] classes = getClasses(nonNulls);

		if (classes == null) {
			nonNulls = null;
		}
		return invokeStatic(clsStr, method, classes, nonNulls);

	}

	/**
	 * Maps each argument to its runtime class. Null elements become Object.class, so the target
	 * parameter must be declared as Object. A single-element {null} returns null, meaning no
	 * arguments, and an empty array gives an empty array, which is also a no-argument call.
	 */
	public static Class[] getClasses(Object[] objs) throws Exception {
		if (objs == null) {
			return null;
		}
		Class[] classes = new Class[objs.length];
		int i = 0;
		for (Object obj : objs) {
			if (obj == null) {
				// a lone null argument stands for a no-argument call
				if (objs.length == 1) {
					classes = null;
				} else {
					classes[i] = Object.class;
				}
			} else {
				classes[i] = obj.getClass();
			}
			i++;
		}
		return classes;
	}

	public static Object invokeStatic(String clsStr, String methodName,
			Class[] argTypes, Object[] nonNulls) throws Exception {
		return invokeStatic(clsStr, methodName, argTypes, nonNulls, null);
	}

	/**
	 * Loads the class through loader, or through Class.forName when loader is null, and throws
	 * unless the public method is static. The context loader is left unchanged and failures are
	 * not wrapped.
	 */
	public static Object invokeStatic(String clsStr, String methodName,
			Class[] argTypes, Object[] nonNulls, ClassLoader loader)
			throws Exception {
		Class cls = (loader != null) ? loader.loadClass(clsStr) : Class
				.forName(clsStr);
		Method method = cls.getMethod(methodName, argTypes);
		if (!Modifier.isStatic(method.getModifiers())) {
			throw new Exception("Not a static method ..." + methodName + " of "
					+ clsStr);
		}
		return method.invoke(null, nonNulls);
	}

	public static Object instantiate(String clsStr) throws Exception {
		return instantiate(clsStr, (ClassLoader) null);
	}
	public static Object instantiate(String clsStr, Object[] nonNulls) throws Throwable {
		Class[] classes = getClasses(nonNulls);
		if (classes == null) {
			nonNulls = null;
		}
		return instantiate(clsStr, classes, nonNulls);
	}
	public static Object instantiate(String clsStr, Class[] classes, Object[] values) throws Throwable {
		return instantiate(clsStr, classes, values, null);
	}
	/**
	 * Class loading and constructor lookup happen before the context loader is switched, so only
	 * the constructor body runs under loader. Exceptions propagate unwrapped.
	 */
	public static Object instantiate(String clsStr, Class[] classes, Object[] values, ClassLoader loader) throws Throwable {
		ClassLoader original = Thread.currentThread().getContextClassLoader();
		if (loader == null) {
			loader = original;
		}
		Class cls = loader.loadClass(clsStr);
		Constructor con = cls.getConstructor(classes);
		try {
			Thread.currentThread().setContextClassLoader(loader);
			return con.newInstance(values);
		} finally {
			Thread.currentThread().setContextClassLoader(original);
		}

	}
	/**
	 * Requires a public no-argument constructor. Only failures inside newInstance are wrapped as
	 * "Instantiation failed:"; loading and lookup errors propagate as thrown.
	 */
	public static Object instantiate(String clsStr, ClassLoader loader)
			throws Exception {
		ClassLoader original = Thread.currentThread().getContextClassLoader();
		if (loader == null) {
			loader = original;
		}
		Class cls = loader.loadClass(clsStr);
		Constructor con = cls.getConstructor();
		try {
			Thread.currentThread().setContextClassLoader(loader);
			return con.newInstance();
		} catch (Throwable t) {
			throw new Exception("Instantiation failed:", t);
		} finally {
			Thread.currentThread().setContextClassLoader(original);
		}
	}
	
}
