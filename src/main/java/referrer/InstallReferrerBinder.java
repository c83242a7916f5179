/*
 * Abstract base that makes a Binder also an IInterface, for subclasses to implement.
 */
package referrer;

import android.os.Binder;
import android.os.IInterface;

public abstract class InstallReferrerBinder extends Binder implements IInterface {}
