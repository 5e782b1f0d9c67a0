/*
 * Finds ad sources on a creator class by reflection and puts them in a caller-supplied map under
 * the adapter name. The name comes from the class's AdapterInfo annotation. The sources come from
 * calling its AdSourceFactory-annotated methods.
 */
package app.ads2;

import ads.load.AdSource;

import adapter.AdapterInfo;
import adapter.AdSourceFactory;

import logging.Logger2;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AdapterRegistry {

    /**
     * Fully qualified names of adapter creator classes.
     */
    public static final Set<String> ADAPTER_CREATORS = new HashSet<String>() {{
        add("com.meta.ad.adapter.toutiao.AdapterCreator");
        add("com.meta.ad.adapter.tencent.AdapterCreator");
        add("com.meta.ad.adapter.kuaishou.AdapterCreator");
        add("com.meta.ad.adapter.bobtail.AdapterCreator");
        add("com.meta.ad.adapter.alletra.AdapterCreator");
        add("com.meta.ad.adapter.mobvista.AdapterCreator");
        add("com.meta.ad.adapter.elnoto.AdapterCreator");
        add("com.meta.ad.adapter.xiaomi.AdapterCreator");
    }};

    public static void loadAdapters(Class<?> creatorClass, Map<String, AdSource> out) {
        for (Annotation creatorAnnotation : creatorClass.getDeclaredAnnotations()) {
            Logger2.log("b", creatorAnnotation);
            if (creatorAnnotation instanceof AdapterInfo) {
                AdapterInfo adapterInfo = (AdapterInfo) creatorAnnotation;
                String adapterName = adapterInfo.value();
                // The first source registered under a name wins, and later creator classes with
                // the same name are skipped. The check happens once, before the method scan.
                if (!out.containsKey(adapterName)) {
                    // getDeclaredMethods has no fixed order, so if several factory methods carry
                    // the annotation, each runs and the last one put decides the stored source.
                    for (Method creatorMethod : creatorClass.getDeclaredMethods()) {
                        for (Annotation methodAnnotation : creatorMethod.getDeclaredAnnotations()) {
                            Logger2.log("b", methodAnnotation);
                            if (methodAnnotation instanceof AdSourceFactory) {
                                Logger2.log("b", adapterName, creatorMethod.getName());
                                try {
                                    // Invoking with a null receiver requires a static method with
                                    // no parameters. InvocationTargetException and
                                    // IllegalAccessException are printed and skipped, so the name
                                    // stays unregistered. Other failures, such as a non-static
                                    // method or a result that is not an AdSource, propagate to the
                                    // caller.
                                    AdSource adSource = (AdSource) creatorMethod.invoke(null);
                                    out.put(adapterName, adSource);
                                } catch (InvocationTargetException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
