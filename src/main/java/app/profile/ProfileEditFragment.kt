/*
 * Runs the profile edit screen, with name and surname fields, an avatar image and a sliding
 * options menu for camera, gallery and delete. On creation it reads the stored avatar (a base64
 * preference) and the saved names; save validates both names and writes them and the avatar back.
 * The options menu is animated by an AnimatorSet built in slideViews, and the flags optionsShown,
 * animating and hasPhoto are shared by toggleOptions, slideViews, the animation listener and
 * resetViews. Deletion goes through DeleteAvatarDialog, which calls back into removeAvatar, while
 * camera and gallery results return through onRequestPermissionsResult and onActivityResult.
 */
package app.profile

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.analytics.MarcasUtil
import app.binding.ProfileEditBinding
import app.resources4.DrawableIds
import app.resources4.StringIds
import app.resources4.StringRes
import app.util.CameraHelper
import app.util.UiHelper
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.VariablesGlobales
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ProfileEditFragment : WomBaseFragment()
{
	////////////////////////////////////////////////////////////////////////////////
	// Variables de instancia
	////////////////////////////////////////////////////////////////////////////////

	lateinit var binding : ProfileEditBinding

	/**
	 * Created in onCreateView; the methods below dereference it with !!, so they must run after
	 * that.
	 */
	private var cache : PreferencesManager? = null
	/**
	 * Holds the in-memory profilePhoto, which saveProfile prefers over the stored image.
	 */
	private var globals : VariablesGlobales? = null

	/**
	 * Replaced by a new set on every slideViews call; toggleOptions starts it right after building
	 * it.
	 */
	private var animatorSet : AnimatorSet? = null

	/**
	 * Picks the animation direction in slideViews and only flips in onAnimationEnd, so it reflects
	 * the last finished animation.
	 */
	private var optionsShown = false
	/**
	 * True from animation start to end; while it is set, toggleOptions ignores taps so two sets
	 * never run at once.
	 */
	private var animating = false
	/**
	 * True only when the stored avatar preference decodes to an image; it decides whether the
	 * delete button or the camera layout slides in.
	 */
	private var hasPhoto = false
	/**
	 * Screen bounds of layoutMenuAvatar, recorded after each finished animation.
	 */
	private var buttonBounds : Rect? = null

	////////////////////////////////////////////////////////////////////////////////
	// Ciclo de vida de Fragment
	////////////////////////////////////////////////////////////////////////////////

	override fun onCreateView (inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View
	{
		super.onCreate(savedInstanceState)

		this.binding = ProfileEditBinding.inflate(inflater, container, false)
		val rootView : View = this.binding.root

		this.cache = PreferencesManager(this.context)
		// The application object must be a VariablesGlobales, or this cast throws.
		this.globals = this.requireContext().applicationContext as VariablesGlobales

		if (this.context != null)
		{
			val appContext : Context = this.requireContext().applicationContext
			val globales = appContext as VariablesGlobales

			// When locationOn is set, the avatar and saved names are not loaded and the views keep
			// their layout defaults.
			if (!globales.locationOn)
			{
				WomUtil.setStatusBarStyle(this.activity, false)

				this.loadAvatar()
				this.restoreSavedFields()
			}
		}

		return rootView
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)

		// Both the avatar button and the close button run the same toggle; the animation direction
		// comes from optionsShown.
		this.binding.btnEditarAvatar.setOnClickListener { view -> this.onAvatarClick(view) }
		this.binding.btnCerrarOpciones.setOnClickListener { view -> this.onOptionsClick(view) }
		this.binding.btnGuardar.setOnClickListener { view -> this.onSaveClick(view) }
		// These watchers also show the errors for validateNames, because clearing a blank field
		// fires them.
		this.addErrorWatcher(this.binding.edtApellidoPerfilValue, this.binding.edtApellidoPerfil, "Complete el campo Apellido")
		this.addErrorWatcher(this.binding.edtNamePerfilValue, this.binding.edtNamePerfil, "Complete el campo Nombre")
		// The social buttons open fixed public pages through openUrl.
		this.binding.btnFacebook.setOnClickListener { view -> this.onFacebookClick(view) }
		this.binding.btnInstagram.setOnClickListener { view -> this.onInstagramClick(view) }
		this.binding.btnTwitter.setOnClickListener { view -> this.onTwitterClick(view) }
		this.binding.btnYoutube.setOnClickListener { view -> this.onYoutubeClick(view) }
		this.binding.btnCamara.setOnClickListener { view -> this.onShareClick(view) }
		this.binding.btnEliminar.setOnClickListener { view -> this.onDeleteAvatarClick(view) }
		this.binding.btnGaleria.setOnClickListener { view -> this.onPickImageClick(view) }
	}

	////////////////////////////////////////////////////////////////////////////////
	// Ciclo de vida de Permiso
	////////////////////////////////////////////////////////////////////////////////

	override fun onRequestPermissionsResult(requestCode : Int, permissions : Array<String>, grantResults : IntArray)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)

		// Code 2 is the storage request from onPickImageClick. When the request is interrupted,
		// grantResults is empty and nothing happens.
		if (requestCode == 1)
		{
			// Both of the first two results must be granted before the flow is handed back to
			// CameraHelper.
			if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)
			{
				CameraHelper.requestCameraPermission(this)
			}
		}

		else if (requestCode == 2)
		{
			if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
			{
				this.openImagePicker()
			}
		}
	}

	////////////////////////////////////////////////////////////////////////////////
	// Ciclo de vida de Actividad
	////////////////////////////////////////////////////////////////////////////////

	@Deprecated("Deprecated in Java")
	override fun onActivityResult (requestCode : Int, resultCode : Int, data : Intent?)
	{
		super.onActivityResult(requestCode, resultCode, data)

		// Results from both the camera and the gallery picker (request 100 from openImagePicker)
		// are handled by CameraHelper, which gets the root view.
		CameraHelper.handleActivityResult(requestCode, resultCode, data, this, this.binding.root)
	}

	////////////////////////////////////////////////////////////////////////////////
	// Mètodos públicos
	////////////////////////////////////////////////////////////////////////////////

	fun resetViews ()
	{
		this.binding.galeria.visibility = View.GONE
		this.binding.layoutAcciones.visibility = View.VISIBLE
		this.binding.btnEditarAvatar.visibility = View.VISIBLE
		this.binding.btnCerrarOpciones.visibility = View.GONE
		this.binding.layoutCamara.visibility = View.GONE
		this.binding.layoutBtnEliminar.visibility = View.GONE
		this.optionsShown = false
		// hasPhoto is recomputed from the stored preference, so after removeAvatar has cleared it,
		// this yields false.
		this.hasPhoto = UiHelper.decodeBase64Image(this.cache!!.getStringPreference("IMG_PERFIL_WOMER")) != null
	}

	/**
	 * Called by DeleteAvatarDialog on confirm. Both the in-memory photo and the stored preference
	 * are cleared, so a later save cannot write the old image back. resetViews runs last so that
	 * hasPhoto is read after the preference is gone.
	 */
	fun removeAvatar ()
	{
		val appContext = this.requireContext().applicationContext
		this.globals = appContext as VariablesGlobales

		this.globals!!.profilePhoto = null
		this.cache!!.removePreference("IMG_PERFIL_WOMER")
		this.binding.imgAvatar.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), DrawableIds.avatar_default))
		this.binding.layoutBtnEliminar.visibility = View.GONE

		UiHelper.showSnackbar(this, this.binding.layoutSnackbar, -1, StringRes.avatar_eliminado)
		this.resetViews()
	}

	////////////////////////////////////////////////////////////////////////////////
	// Mètodos privados
	////////////////////////////////////////////////////////////////////////////////

	private fun slideViews (showable : View, hideable : View)
	{
		// Builds the set without starting it. Both views move by a quarter of the screen width: on
		// a 1080 px screen, closing moves showable from 0 to 270 and hideable from 0 to -270 while
		// both fade out, and opening runs from ±270 back to 0 while both fade in.
		val displayMetrics = this.requireContext().resources.displayMetrics

		this.animatorSet = AnimatorSet()

		val translationX1 : ObjectAnimator
		val alpha1 : ObjectAnimator
		val translationX2 : ObjectAnimator
		val alpha2 : ObjectAnimator

		if (this.optionsShown)
		{
			translationX1 = ObjectAnimator.ofFloat(showable, View.TRANSLATION_X, 0f, (displayMetrics.widthPixels / 4).toFloat())
			alpha1 = ObjectAnimator.ofFloat(showable, View.ALPHA, 1f, 0f)

			translationX2 = ObjectAnimator.ofFloat(hideable, View.TRANSLATION_X, 0f, (-displayMetrics.widthPixels / 4).toFloat())
			alpha2 = ObjectAnimator.ofFloat(hideable, View.ALPHA, 1f, 0f)
		}
		else
		{
			translationX1 = ObjectAnimator.ofFloat(showable, View.TRANSLATION_X, (displayMetrics.widthPixels / 4).toFloat(), 0f)
			alpha1 = ObjectAnimator.ofFloat(showable, View.ALPHA, 0f, 1f)

			translationX2 = ObjectAnimator.ofFloat(hideable, View.TRANSLATION_X, (-displayMetrics.widthPixels / 4).toFloat(), 0f)
			alpha2 = ObjectAnimator.ofFloat(hideable, View.ALPHA, 0f, 1f)
		}

		translationX1.duration = 200
		alpha1.duration = 200
		translationX2.duration = 200
		alpha2.duration = 200

		// All four animators run together for 200 ms, and the listener updates the flags when the
		// set ends.
		this.animatorSet!!.playTogether(translationX1, alpha1, translationX2, alpha2)
		this.animatorSet!!.addListener(this.animationListener)
	}

	private fun loadAvatar ()
	{
		this.binding.imgAvatar.setBorderColor(ContextCompat.getColor(this.requireContext(), StringIds.borde_avatar))
		this.binding.imgAvatar.setBorderWidth(4)

		// A missing or undecodable preference gives null, which shows the default drawable and
		// leaves hasPhoto false.
		val decodedImage = UiHelper.decodeBase64Image(this.cache!!.getStringPreference("IMG_PERFIL_WOMER"))

		if (decodedImage != null)
		{
			this.hasPhoto = true
			this.binding.imgAvatar.setImageBitmap(decodedImage)
		}

		else
		{
			this.binding.imgAvatar.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), DrawableIds.avatar_default))
		}

		this.binding.layoutAvatar.setBackgroundResource(DrawableIds.fondo_avatar)
	}

	private fun restoreSavedFields ()
	{
		// Without cached client data the line stays empty; the saved names are still restored.
		val perfil = CacheWomUtil.getCachedData(this.context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?

		this.binding.txtLinea.text = perfil?.lineaFormateada

		// Only non-empty saved values overwrite the fields; otherwise the fields keep their
		// current text.
		val womNombre : CharSequence? = this.cache!!.getStringPreference("NOMBRE_WOMER")

		if ((womNombre != null) && (womNombre.isNotEmpty()))
		{
			this.binding.edtNamePerfilValue.setText(womNombre)
		}

		val womApellido : CharSequence? = this.cache!!.getStringPreference("APELLIDO_WOMER")

		if ((womApellido != null) && (womApellido.isNotEmpty()))
		{
			this.binding.edtApellidoPerfilValue.setText(womApellido)
		}
	}

	private fun openUrl (url : String)
	{
		val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
		// Launching, and any error for an unopenable intent, is left to
		// WomUtil.startActivityOrShowError.
		WomUtil.startActivityOrShowError(this, this.view, intent, this.context)
	}

	private fun openImagePicker ()
	{
		val intent = Intent(Intent.ACTION_PICK)
		intent.type = "image/*"

		// The result with code 100 comes back through onActivityResult to CameraHelper.
		this.startActivityForResult(intent, 100)
	}

	private fun showDeleteAvatarDialog ()
	{
		val dialog = DeleteAvatarDialog()
		dialog.isCancelable = true
		// The target fragment is what lets the dialog call removeAvatar on this fragment.
		dialog.setTargetFragment(this, 0)
		dialog.show(this.parentFragmentManager, "ELIMINAR_AVATAR")
	}

	private fun saveProfile ()
	{
		// The event is sent before validation, so it is sent even when the save then fails.
		MarcasUtil.sendEvent("MI_PERFIL_GUARDAR", this.context, false)
		WomUtil.hideKeyboard(this.activity)
		val isValid = this.validateNames()

		if (isValid)
		{
			// Names are stored as typed, untrimmed; validateNames only checks that they are not
			// blank.
			this.cache!!.setPreference("NOMBRE_WOMER", this.binding.edtNamePerfilValue.text.toString())
			this.cache!!.setPreference("APELLIDO_WOMER", this.binding.edtApellidoPerfilValue.text.toString())

			// The in-memory photo is saved first. Otherwise the stored image is resized and
			// re-encoded, and if neither exists the preference is left untouched.
			if (this.globals!!.profilePhoto != null)
			{
				this.cache!!.setPreference("IMG_PERFIL_WOMER", UiHelper.encodeBitmapToBase64(UiHelper.resizeBitmap(this.globals!!.profilePhoto)))
			}
			else
			{
				val decoded = UiHelper.decodeBase64Image(this.cache!!.getStringPreference("IMG_PERFIL_WOMER"))

				if (decoded != null)
				{
					this.cache!!.setPreference("IMG_PERFIL_WOMER", UiHelper.encodeBitmapToBase64(UiHelper.resizeBitmap(decoded)))
				}
			}

			UiHelper.showSnackbar(this, this.binding.layoutSnackbar, -1, StringRes.perfil_guardado)
		}
	}

	private fun addErrorWatcher (edit : TextInputEditText, input : TextInputLayout, errorMessage : String)
	{
		edit.addTextChangedListener(object : TextWatcher
		{
			override fun beforeTextChanged (s : CharSequence, start : Int, count : Int, after : Int) { }
			// Any edit sets the save button to its active background, and an empty field gets the
			// error message.
			override fun onTextChanged (s : CharSequence, start : Int, before : Int, count : Int) { binding.btnGuardar.setBackgroundResource(DrawableIds.fondo_boton_activo); if (s.isEmpty()) input.error = errorMessage else input.error = null }
			override fun afterTextChanged (s : Editable) { if (s.isEmpty()) input.error = errorMessage else input.error = null }
		})
	}

	private fun validateNames () : Boolean
	{
		var valid = true

		// Trimming every char up to a space strips spaces and control characters, so "  " becomes
		// empty. The field is then cleared, which fires its watcher and shows the error.
		val name = this.binding.edtNamePerfilValue.text.toString().trim { it <= ' ' }

		if (name.isEmpty())
		{
			this.binding.edtNamePerfilValue.setText("")
			valid = false
		}

		// The surname is checked even if the name already failed, so both errors appear at once.
		val lastName = this.binding.edtApellidoPerfilValue.text.toString().trim { it <= ' ' }

		if (lastName.isEmpty())
		{
			this.binding.edtApellidoPerfilValue.setText("")
			valid = false
		}

		return valid
	}

	////////////////////////////////////////////////////////////////////////////////
	// Listeners de cliente
	////////////////////////////////////////////////////////////////////////////////

	private val animationListener = object : Animator.AnimatorListener
	{
		override fun onAnimationStart (animation : Animator) { animating = true }

		override fun onAnimationEnd (animation : Animator)
		{
			animating = false

			// If optionsShown is set here, a closing animation has just finished: the menu layouts
			// are hidden and the edit button returns. Otherwise the menu is now marked open.
			if (optionsShown)
			{
				optionsShown = false
				binding.galeria.visibility = View.GONE
				binding.layoutCamara.visibility = View.GONE

				if (hasPhoto)
				{
					binding.layoutBtnEliminar.visibility = View.GONE
					binding.layoutAcciones.visibility = View.VISIBLE
				}

				else
				{
					binding.btnCerrarOpciones.visibility = View.GONE
				}

				binding.btnEditarAvatar.visibility = View.VISIBLE
			}

			else
			{
				optionsShown = true
			}

			buttonBounds = Rect()
			binding.layoutMenuAvatar.getGlobalVisibleRect(buttonBounds)
		}

		override fun onAnimationCancel (animation : Animator) { }
		override fun onAnimationRepeat (animation : Animator) { }
	}

	////////////////////////////////////////////////////////////////////////////////
	// Listeners de botones
	////////////////////////////////////////////////////////////////////////////////

	private fun onAvatarClick (view : View)
	{
		this.toggleOptions()
	}

	private fun onOptionsClick (view : View)
	{
		this.toggleOptions()
	}

	private fun onSaveClick (view : View)
	{
		this.saveProfile()
	}

	private fun onFacebookClick (view : View)
	{
		this.openUrl("https://www.facebook.com/examplecompany/")
	}

	private fun onInstagramClick (view : View)
	{
		this.openUrl("https://www.instagram.com/examplecompany/?hl=es-la")
	}

	private fun onTwitterClick (view : View)
	{
		this.openUrl("https://www.twitter.com/examplecompany?lang=es")
	}

	private fun onYoutubeClick (view : View)
	{
		this.openUrl("https://www.youtube.com/channel/examplecompany")
	}

	private fun onShareClick (view : View)
	{
		CameraHelper.requestCameraPermission(this)
	}

	private fun onDeleteAvatarClick (view : View)
	{
		this.showDeleteAvatarDialog()
	}

	private fun onPickImageClick (view : View)
	{
		val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

		// If the storage permission is missing, it is requested with code 2, and the picker opens
		// from onRequestPermissionsResult once it is granted.
		if (!CameraHelper.hasPermissions(this.context, *permissions))
		{
			this.requestPermissions(permissions, 2)
		}

		else
		{
			this.openImagePicker()
		}
	}

	private fun toggleOptions ()
	{
		if (!this.animating)
		{
			// With a photo, the action row is swapped for the delete button and the gallery and
			// delete layouts slide. Without a photo, the edit button becomes the close button and
			// the gallery and camera layouts slide.
			if (this.hasPhoto)
			{
				this.binding.layoutAcciones.visibility = View.GONE
				this.binding.layoutBtnEliminar.visibility = View.VISIBLE
				this.slideViews(this.binding.galeria, this.binding.layoutBtnEliminar)
			}

			else
			{
				this.binding.btnEditarAvatar.visibility = View.GONE
				this.binding.btnCerrarOpciones.visibility = View.VISIBLE
				this.slideViews(this.binding.galeria, this.binding.layoutCamara)
			}

			this.binding.galeria.visibility = View.VISIBLE
			this.binding.layoutCamara.visibility = View.VISIBLE
			// Both layouts are made visible first so the fade and slide can be seen; animatorSet
			// is non-null because slideViews just assigned it.
			this.animatorSet!!.start()
		}
	}

	////////////////////////////////////////////////////////
	// Ciclo de vida de Fragment: Acompañantes
	////////////////////////////////////////////////////////

	companion object
	{
		// Takes no arguments; all state is read from preferences and the application object in
		// onCreateView.
		@JvmStatic fun newInstance () : ProfileEditFragment
		{
			return ProfileEditFragment()
		}
	}
}
