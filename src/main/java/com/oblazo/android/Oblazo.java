/*
 * Static SDK entry points. init stores the client configuration, fetches the application record
 * and stores its configuration with force. It then either updates the known device or registers a
 * new one, fetching a push token if none is stored, and reports the outcome through InitCallBack.
 * logIn attaches an external id to the device, setDefaultActivity stores an activity class name,
 * and getPushToken picks between a token source loaded by reflection and ServiceUtils depending on
 * the stored harmony flag.
 */
package com.oblazo.android;

import android.app.Activity;
import android.content.Context;

import com.oblazo.android.api.Client;
import com.oblazo.android.api.requests.ApplicationRequest;
import com.oblazo.android.api.requests.DeviceRequest;
import com.oblazo.android.api.requests.EventRequest;
import com.oblazo.android.callbacks.DeviceCallback;
import com.oblazo.android.callbacks.InitCallBack;
import com.oblazo.android.callbacks.PushTokenCallback;
import com.oblazo.android.commons.callbacks.BaseCallback;
import com.oblazo.android.commons.models.Error;
import com.oblazo.android.commons.models.ErrorCode;
import com.oblazo.android.commons.utils.ErrorUtils;
import com.oblazo.android.commons.utils.PreferenceUtils;
import com.oblazo.android.commons.utils.Utils;
import com.oblazo.android.inapp.Utils.InAppShowOnceUtils;
import com.oblazo.android.models.Device;
import com.oblazo.android.models.Permission;
import com.oblazo.android.utils.ServiceUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * oblazo SDK factory class.
 */
public class Oblazo {

	/**
	 * Initialize oblazo SDK by simple Init or by Configuration Builder Pattern
	 * @param context Application context
	 * @param configuration Configuration of SDK generater by {@link Configuration.Builder}
	 * @param initCallBack Oblazo callback {@link InitCallBack} that notifies the device user id, permission states and onError any errors
	 */
	public static void init ( Context context, Configuration configuration, InitCallBack initCallBack) {
		try {
			// Without both an app key and a sender id, init does nothing and the callback is never
			// called.
			if(configuration.getAppKey() != null && configuration.getSenderId() != null){
				// Precedence for the default activity: explicitly configured, then stored, then
				// the calling Activity. A stored value is copied into the configuration so that
				// updateConfiguration does not treat it as a change.
				if(configuration.getDefaultActivity() == null && PreferenceUtils.getDefaultActivity(context) == null && context instanceof Activity){
					setDefaultActivity(context, (Activity) context);
				}else if(PreferenceUtils.getDefaultActivity(context) != null && configuration.getDefaultActivity() == null) {
					configuration.setDefaultActivity(PreferenceUtils.getDefaultActivity(context));
				}
				// The unforced client pass runs first, so the forced server pass below overlays
				// it.
				configuration.updateConfiguration(context);
				Client.getApplicationAll(new ApplicationRequest(context), new BaseCallback() {
					@Override
					public void onSuccess(JSONObject response) {
						try{
							Configuration newConfiguration = new Configuration(response);
							newConfiguration.updateConfiguration(context, true);
							// Expiry checks for show-once in-app messages run only when the server
							// enables in-app.
							if (newConfiguration.isInAppEnabled()) {
								InAppShowOnceUtils.INSTANCE.updateInAppExpired(context);
							}

							DeviceRequest deviceRequest = new DeviceRequest(context, response);

							// A stored device id that is neither null nor the literal string
							// "null" means the device is already registered, so it is updated.
							// Otherwise a new device is posted.
							if (newConfiguration.isPlatformEnabled() && PreferenceUtils.getDeviceId(context) != null && !PreferenceUtils.getDeviceId(context).equals("null")) {
								Client.putDevice(deviceRequest, -1, new DeviceCallback(context) {
									@Override
									public void onSuccess(Device device) {
										if (initCallBack !=null) {
											Permission[] permissionss = Permission.getPermissions(context);
											initCallBack.onOblazoInitialized(permissionss, device);
										}
										// Services are registered with both the client and the
										// server configuration, and only after the device update
										// succeeds.
										ServiceUtils.registerServices(context, configuration,  newConfiguration);
									}

									@Override
									public void onFail(Error error) {
										if (initCallBack !=null) {
											initCallBack.onErrorInitialized(error);
										}
									}
								});
								// Runs right after the update is issued, without waiting for its
								// callback, and records a visit only when the stored timestamp has
								// been exceeded.
								Utils utils = Utils.INSTANCE;
								if (utils.isServiceTimestampExceed(context)){
									Client.postEventVisit(new EventRequest(context));
									utils.setServiceTimeStamp(context);
								}
							}else{
								if(newConfiguration.isPlatformEnabled()){
									Client.postDevice(deviceRequest, (new DeviceCallback(context) {
										@Override
										public void onSuccess(Device device) {
											// A stored token is reused and registered. Without
											// one, the token is fetched and getPushToken delivers
											// onNewUserRegistered itself.
											String token = PreferenceUtils.getPushToken(context);
											if ( token!= null) {
												ServiceUtils.registerPushToken(context, token, 1);
												device.setPushToken(token);

												if ( initCallBack !=null) {
													initCallBack.onNewUserRegistered(device);
												}
											} else {
												Oblazo.getPushToken(context, device, initCallBack);
											}
											ServiceUtils.registerServices(context, configuration, newConfiguration);
											// A new device always records a visit and resets the
											// timestamp.
											Client.postEventVisit(new EventRequest(context));
											Utils.INSTANCE.setServiceTimeStamp(context);
										}

										@Override
										public void onFail(Error error) {
											if (initCallBack !=null) {
												initCallBack.onErrorInitialized(error);
											}
										}
									}));
								} else if (initCallBack !=null) {
									initCallBack.onErrorInitialized(ErrorUtils.INSTANCE.pushError(ErrorCode.PUSH_INITIALIZATION_ERROR.getErrorId(), "is not platform enabled"));
								}
							}
						} catch (Exception e) {
							if (initCallBack !=null) {
								initCallBack.onErrorInitialized(ErrorUtils.INSTANCE.pushError(ErrorCode.PUSH_INITIALIZATION_ERROR.getErrorId(), e.getLocalizedMessage()));
							}
						}
					}

					@Override
					public void onFail(Error error) {
						// A failed fetch is handled like an empty response: the Configuration
						// defaults apply with the platform enabled, and the forced pass writes
						// default location and inbox values.
						onSuccess(new JSONObject());
					}
				});
			}
		} catch (Exception e) {
			if (initCallBack !=null) {
				initCallBack.onErrorInitialized(ErrorUtils.INSTANCE.pushError(ErrorCode.PUSH_INITIALIZATION_ERROR.getErrorId(), e.getLocalizedMessage()));
			}
		}
	}

	/**
	 * Initialize oblazo SDK without a callback
	 *
	 * @param context Application context
	 * @param configuration Configuration of SDK generated by {@link Configuration.Builder}
	 */
	public static void init ( Context context, Configuration configuration) {
		init(context, configuration, null);
	}


	/**
	 * Sets the external user code for this subscription
	 *
	 * @param context    Context
	 * @param externalId Customer's LOGIN ID.
	 * @deprecated
	 */
	@SuppressWarnings("unused")
	@Deprecated
	public static void setExternalCode (Context context, String externalId, DeviceCallback callback) {
		logIn(context, externalId, callback);
	}

	/**
	 * Use this function to set the externalID property
	 *
	 * @param context Application object
	 * @param externalId External Id to relate a subscription to an external code.
	 * @param callback {@link DeviceCallback} Callback override to manage logIn error and response
	 */
    public static void logIn(Context context, String externalId, DeviceCallback callback) {
        try {
            // The device is built from context, and its external code is set using the stored app
            // key.
            DeviceRequest deviceRequest = new DeviceRequest(context);
            Device device = new Device(context);
            device.setExternalCode(PreferenceUtils.getAppKey(context), externalId);
            // The external id is stored only when the device produced a non-null code.
            if(device.getExternalCode() != null){
                PreferenceUtils.setExternalId(context, device.getExternalCode());
            }
            deviceRequest.setDevice(device);
            Client.putDevice(deviceRequest, -1, callback);
        }catch (Exception e){
            if (callback !=null) {
                callback.onFail(ErrorUtils.INSTANCE.pushError(ErrorCode.PUSH_DEVICE_ERROR.getErrorId(), e.getLocalizedMessage()));
            }
        }
    }

	/**
	 * Set the default Activity that will be called after a push is clicked
	 *
	 * @param activity Activity desired as default Activity to manage Notifications
	 */
	public static void setDefaultActivity (Context context, Activity activity) {
		// Stores the fully qualified class name of the given activity.
		setDefaultActivity(context, activity.getClass().getName());
	}

	/**
	 * Set the default Activity that will be called after a push is clicked
	 *
	 * @param className Desired Activity className as string
	 */
	public static void setDefaultActivity (Context context, String className) {
		PreferenceUtils.setDefaultActivity(context, className);
	}

    private static void getPushToken(final Context context, final Device device, final InitCallBack initCallBack) {
	    // The harmony flag is the one written by Configuration.updateConfiguration when the
	    // alternative push provider was detected.
	    if(PreferenceUtils.getHarmonyEnabled(context)){
            Class hmsUtilsClass = Utils.INSTANCE.isImplementedClass("com.oblazo.android.hms.utils.HMSServiceUtils");
            try{
                if(hmsUtilsClass != null){
                    // Invoked by reflection with a BaseCallback whose response carries the token
                    // under "token".
                    Method getHMSPushToken = hmsUtilsClass.getDeclaredMethod("getHMSPushToken", Context.class, BaseCallback.class);
                    getHMSPushToken.invoke(hmsUtilsClass, context, new BaseCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            String token = null;
                            try {
                                token = response.getString("token");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if(token != null) {
                                ServiceUtils.registerPushToken(context, token, 1);
                                device.setPushToken(token);
                            }
                            if ( initCallBack !=null) {
                                initCallBack.onNewUserRegistered(device);
                            }
                        }

                        @Override
                        public void onFail(Error error) {
                            if (initCallBack !=null) {
                                initCallBack.onErrorInitialized(error);
                            }
                        }
                    });
                }else {
                    // When the class is absent, the failure is reported through the callback
                    // instead of falling back to the other token source.
                    if (initCallBack !=null) {
                        initCallBack.onErrorInitialized(ErrorUtils.INSTANCE.pushError(ErrorCode.PUSH_INITIALIZATION_ERROR.getErrorId(), "HMS is not imported"));
                    }
                }
            }catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                if (initCallBack !=null) {
                    initCallBack.onErrorInitialized(ErrorUtils.INSTANCE.pushError(ErrorCode.PUSH_INITIALIZATION_ERROR.getErrorId(), "HMS is not imported" + e.getLocalizedMessage()));
                }
            }
        }else{
            // Otherwise the token comes from ServiceUtils; a null token is likewise passed through
            // without being registered.
            ServiceUtils.getPushToken(context, new PushTokenCallback() {
                @Override
                public void onSuccess(String token) {
                    if(token != null) {
                        ServiceUtils.registerPushToken(context, token, 1);
                        device.setPushToken(token);
                    }
                    if ( initCallBack !=null) {
                        initCallBack.onNewUserRegistered(device);
                    }
                }

                @Override
                public void onError(Error error) {
                    if (initCallBack !=null) {
                        initCallBack.onErrorInitialized(error);
                    }
                }
            });
        }
    }

}
