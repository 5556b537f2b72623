/*
 * Field annotation, kept at runtime, that carries a view id for reflective view binding; viewId
 * defaults to -1.
 */
package co.jaldera.framework.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target( { ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentBind {
	int viewId() default -1;
}
