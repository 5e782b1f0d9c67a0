package app.parcel;

import java.util.HashMap;
import java.util.Map;

/**
 * Converts between classes and their names as given by {@link Class#getName()}.
 * Primitive type names (byte, short, int, long, float, double, boolean, char)
 * are resolved through a lookup table, since {@link Class#forName(String)} cannot load them.
 */
public class TypeNames {

	public static final Map<String, Class<?>> primitiveClasses = new HashMap<String, Class<?>>(8);
	static {
		primitiveClasses.put("byte", byte.class);
		primitiveClasses.put("short", short.class);
		primitiveClasses.put("int", int.class);
		primitiveClasses.put("long", long.class);
		primitiveClasses.put("float", float.class);
		primitiveClasses.put("double", double.class);
		primitiveClasses.put("boolean", boolean.class);
		primitiveClasses.put("char", char.class);
	}

	public static Class<?>[] toClasses(String[] names) throws ClassNotFoundException {
		Class<?>[] classes = new Class[names.length];
		for (int i = 0, z = names.length; i < z; i++) {
			String name = names[i];
			Class<?> pc = primitiveClasses.get(name);
			if (pc != null) {
				classes[i] = pc;
			} else {
				classes[i] = Class.forName(name);
			}
		}
		return classes;
	}

	public static String[] toNames(Class<?>[] classes) {
		String[] names = new String[classes.length];
		for (int i = 0; i < classes.length; i++) {
			names[i] = classes[i].getName();
		}
		return names;
	}
}
