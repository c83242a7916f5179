/*
 * Builds navigation directions for four error destinations and four destinations that carry no
 * arguments. Each error action holds an ErrorType and a closeActivityOnBack flag and writes both
 * into a fresh Bundle whenever the navigation library asks for arguments. Its equals, hashCode and
 * toString cover both values, so two actions with the same values compare equal. Callers use the
 * companion's functions, which return only the NavDirections interface and default the flag to
 * true.
 */
package app.resources4

import android.os.Bundle
import android.os.Parcelable
import cl.wom.transformacion.appwommobile.tienda.belrotix.errors.ErrorType
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable

// Navigation actions to the error screens.
public abstract class ErrorActions private constructor() {
  /**
   * Pairs an action id with the two argument values; nothing else is stored.
   */
  private class ActionToErrorOtherChannel(
    private val errorType: ErrorType,
    private val closeActivityOnBack: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = Ids.actionGlobalToErrorOtherChannel

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check tests the declared ErrorType class rather than the runtime value, so every
        // call takes the same branch; Parcelable wins when both interfaces apply, and an enum goes
        // through the Serializable branch because every enum implements it.
        if (Parcelable::class.java.isAssignableFrom(ErrorType::class.java)) {
          result.putParcelable("errorType", this.errorType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ErrorType::class.java)) {
          result.putSerializable("errorType", this.errorType as Serializable)
        } else {
          // Only reached when ErrorType implements neither interface, and then every call throws.
          throw UnsupportedOperationException(ErrorType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
        }
        // "errorType" and "closeActivityOnBack" are the keys the destination reads these values
        // under.
        result.putBoolean("closeActivityOnBack", this.closeActivityOnBack)
        return result
      }

    /**
     * Two actions are equal only when both are this exact class and both fields match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionToErrorOtherChannel) {
        return false
      }
      if (this.errorType != other.errorType) {
        return false
      }
      if (this.closeActivityOnBack != other.closeActivityOnBack) {
        return false
      }
      return true
    }

    /**
     * Combines the two fields with multiplier 31; Boolean hashes are 1231 for true and 1237 for
     * false, so an errorType hash of 5 with true gives 31 * 5 + 1231 = 1386.
     */
    override fun hashCode(): Int {
      var result = this.errorType.hashCode()
      result = 31 * result + this.closeActivityOnBack.hashCode()
      return result
    }

    /**
     * The printed name begins with ActionGlobalTo rather than the class name.
     */
    override fun toString(): String {
      return "ActionGlobalToErrorOtherChannel(errorType=${this.errorType}, closeActivityOnBack=${this.closeActivityOnBack})"
    }
  }

  /**
   * Has the same fields and bundle as ActionToErrorOtherChannel, but equals accepts only this
   * class, so a retry and an other-channel action with equal values are not equal.
   */
  private class ActionToErrorRetry(
    private val errorType: ErrorType,
    private val closeActivityOnBack: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = Ids.actionGlobalToErrorRetry

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ErrorType::class.java)) {
          result.putParcelable("errorType", this.errorType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ErrorType::class.java)) {
          result.putSerializable("errorType", this.errorType as Serializable)
        } else {
          throw UnsupportedOperationException(ErrorType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("closeActivityOnBack", this.closeActivityOnBack)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionToErrorRetry) {
        return false
      }
      if (this.errorType != other.errorType) {
        return false
      }
      if (this.closeActivityOnBack != other.closeActivityOnBack) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = this.errorType.hashCode()
      result = 31 * result + this.closeActivityOnBack.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionGlobalToErrorRetry(errorType=${this.errorType}, closeActivityOnBack=${this.closeActivityOnBack})"
    }
  }

  /**
   * Differs from the other error actions only in its action id, its printed name and the class
   * that equals accepts.
   */
  private class ActionToErrorServer(
    private val errorType: ErrorType,
    private val closeActivityOnBack: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = Ids.actionGlobalToErrorServer

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ErrorType::class.java)) {
          result.putParcelable("errorType", this.errorType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ErrorType::class.java)) {
          result.putSerializable("errorType", this.errorType as Serializable)
        } else {
          throw UnsupportedOperationException(ErrorType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("closeActivityOnBack", this.closeActivityOnBack)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionToErrorServer) {
        return false
      }
      if (this.errorType != other.errorType) {
        return false
      }
      if (this.closeActivityOnBack != other.closeActivityOnBack) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = this.errorType.hashCode()
      result = 31 * result + this.closeActivityOnBack.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionGlobalToErrorServer(errorType=${this.errorType}, closeActivityOnBack=${this.closeActivityOnBack})"
    }
  }

  /**
   * Differs from the other error actions only in its action id, its printed name and the class
   * that equals accepts.
   */
  private class ActionToErrorToBills(
    private val errorType: ErrorType,
    private val closeActivityOnBack: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = Ids.actionGlobalToErrorToBills

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ErrorType::class.java)) {
          result.putParcelable("errorType", this.errorType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ErrorType::class.java)) {
          result.putSerializable("errorType", this.errorType as Serializable)
        } else {
          throw UnsupportedOperationException(ErrorType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("closeActivityOnBack", this.closeActivityOnBack)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionToErrorToBills) {
        return false
      }
      if (this.errorType != other.errorType) {
        return false
      }
      if (this.closeActivityOnBack != other.closeActivityOnBack) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = this.errorType.hashCode()
      result = 31 * result + this.closeActivityOnBack.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionGlobalToErrorToBills(errorType=${this.errorType}, closeActivityOnBack=${this.closeActivityOnBack})"
    }
  }

  /**
   * The outer class has a private constructor and is never instantiated. Actions are built only
   * here, and the concrete classes stay hidden behind NavDirections.
   */
  public companion object ActionFactory {
    /**
     * Omitting the flag puts closeActivityOnBack = true into the bundle.
     */
    fun errorOtherChannel(errorType: ErrorType, closeActivityOnBack: Boolean = true): NavDirections = ActionToErrorOtherChannel(errorType, closeActivityOnBack)

    fun errorRetry(errorType: ErrorType, closeActivityOnBack: Boolean = true): NavDirections = ActionToErrorRetry(errorType, closeActivityOnBack)

    fun errorServer(errorType: ErrorType, closeActivityOnBack: Boolean = true): NavDirections = ActionToErrorServer(errorType, closeActivityOnBack)

    fun errorToBills(errorType: ErrorType, closeActivityOnBack: Boolean = true): NavDirections = ActionToErrorToBills(errorType, closeActivityOnBack)

    /**
     * ActionOnlyNavDirections carries just the id and hands back an empty Bundle as arguments.
     */
    fun toHelp(): NavDirections = ActionOnlyNavDirections(Ids.My_helpFragment)

    fun toStart(): NavDirections = ActionOnlyNavDirections(Ids.actionToStart)

    /** The checkout's pickup tab opens the store dialog, its delivery tab the address dialog. */
    fun openPickupSelector(): NavDirections = ActionOnlyNavDirections(R.id.actionOpenPickupSelector)

    /**
     * Like openPickupSelector, it takes its id from R.id, while the other actions take theirs from
     * Ids.
     */
    fun openAddressSelector(): NavDirections = ActionOnlyNavDirections(R.id.actionOpenAddressSelector)
  }
}
