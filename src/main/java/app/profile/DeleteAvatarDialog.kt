/*
 * Shows a bottom sheet with a confirm and cancel button pair for removing the profile avatar. The
 * caller sets a target fragment; confirm calls removeAvatar on it when it is a ProfileEditFragment
 * or IngresarPerfilFragment and then dismisses. Cancel, the cancel button and back dismiss without
 * touching the avatar. The binding is created in onCreateView and its listeners are attached in
 * onViewCreated, so the views exist before any click can arrive.
 */
package app.profile

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.ButtonPairBinding
import app.resources4.ResourceIdsP
import cl.wom.transformacion.appwommobile.enrolamiento.fragment.IngresarPerfilFragment
import cl.wom.transformacion.helpers.WomUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/////////////////////////////////////////////////////////
// Diálogo BottomSheet
/////////////////////////////////////////////////////////

class DeleteAvatarDialog : BottomSheetDialogFragment()
{
	////////////////////////////////////////////////////////
	// Variables de instancia
	////////////////////////////////////////////////////////

	lateinit var binding : ButtonPairBinding

	private var sheetView : View? = null

	////////////////////////////////////////////////////////////////////////////////
	// Ciclo de vida de DialogFragment
	////////////////////////////////////////////////////////////////////////////////

	override fun onCreateView (inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View
	{
		WomUtil.logDebug("ExampleApp", "[DialogoCerrarSesionFragment] onCreateView")

		// The root is not attached to the container here because the dialog framework adds the
		// returned view to the sheet itself.
		this.binding = ButtonPairBinding.inflate(inflater, container, false)
		return this.binding.root
	}

	override fun onCreate (savedInstanceState : Bundle?)
	{
		super.onCreate(savedInstanceState)
		// The style has to be set in onCreate, before the dialog is built, or the bottom sheet
		// theme would not be applied.
		this.setStyle(DialogFragment.STYLE_NO_TITLE, ResourceIdsP.bottom_sheet_dialog)
	}

	override fun onStart ()
	{
		super.onStart()

		if (this.sheetView != null)
		{
			if (this.sheetView!!.parent != null)
			{
				val behavior = BottomSheetBehavior.from(this.sheetView!!.parent as View)

				behavior.state = BottomSheetBehavior.STATE_EXPANDED
				behavior.peekHeight = WomUtil.getScaledScreenHeight()
			}
		}
	}

	override fun onViewCreated (view : View, savedInstanceState : Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)

		// The binding is already assigned because onCreateView runs before onViewCreated.
		this.binding.btnConfirm.setOnClickListener { view -> this.onConfirmClick(view) }
		this.binding.btnCancel.setOnClickListener { view -> this.onCancelClick(view) }
	}

	////////////////////////////////////////////////////////
	// Métodos públicos
	////////////////////////////////////////////////////////

	override fun onCancel (dialog : DialogInterface)
	{
		super.onCancel(dialog)
		// Back press and outside taps go through here, so cancelling closes the sheet the same way
		// the cancel button does.
		this.dismiss()
	}

	////////////////////////////////////////////////////////
	// Listeners de botones
	////////////////////////////////////////////////////////

	private fun onConfirmClick (view : View)
	{
		// The target is the fragment passed to setTargetFragment, as showDeleteAvatarDialog does.
		// If it is null or of another type, nothing is removed, but the dialog still closes.
		val targetFragment = this.targetFragment

		if (targetFragment is ProfileEditFragment)
		{
			targetFragment.removeAvatar()
		}
		else if (targetFragment is IngresarPerfilFragment)
		{
			targetFragment.removeAvatar()
		}

		this.dismiss()
	}

	private fun onCancelClick (view : View)
	{
		this.dismiss()
	}
}
