// Declaration only: stands for androidx savedstate's SavedStateRegistryOwner that app/lifecycle/StateRestorer names; no job reaches it.
package owner;

import androidx.lifecycle.LifecycleOwner;

public interface SavedStateOwner extends LifecycleOwner {
}
