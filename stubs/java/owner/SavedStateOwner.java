// Declaration only: stands for androidx savedstate's SavedStateRegistryOwner that app/lifecycle/StateRestorer names; no job reaches it.
package owner;

import androidx.lifecycle.t_2;

public interface SavedStateOwner extends t_2 {
}
