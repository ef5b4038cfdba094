/*
 * Runtime-retained marker for Retrofit interface methods; CacheInterceptor reads it from the
 * request's Invocation tag to let transaction result and report calls be answered from cache.
 */
package ir.evridex.app.api.NewVersion.Cache;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CACHEABLE {
}
