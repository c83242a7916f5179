/*
 * Contract for anything that can hand out its Delegate.
 */
package delegate;

import wrapped.Delegate;

public interface DelegateHolder {
    Delegate getDelegate();
}
