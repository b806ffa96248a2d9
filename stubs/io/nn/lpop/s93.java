/*
 * Keeps one model per key, but unlike ViewModelProvider it returns a stored model without checking
 * its class.
 */
package io.nn.lpop;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Stand-in for ViewModelProvider's typed get(modelClass, key), keeping one instance per key.
 */
public class s93 {
    public final Map<String, Object> models = new HashMap<>();

    public Object t(KClass<?> modelClass, String key) {
        Object model = models.get(key);
        if (model == null) {
            try {
                model = JvmClassMappingKt.getJavaClass(modelClass).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            models.put(key, model);
        }
        return model;
    }
}
