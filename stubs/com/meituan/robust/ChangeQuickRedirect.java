// Stand-in for Meituan Robust's runtime (com.meituan.robust:robust, not served): the hot-fix redirect
// that a patch installs in a class's changeQuickRedirect field. No patch is ever installed here.
package com.meituan.robust;

public interface ChangeQuickRedirect {
    boolean isSupport(String methodName, Object[] paramArrayOfObject);

    Object accessDispatch(String methodName, Object[] paramArrayOfObject);
}
