/*
 * Empty class whose only content is the data binding BindingBuildInfo annotation.
 */
package ir.evridex.app;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
