/*
 * Declares two enrollment modes as plain constants, with no fields or methods.
 */
package app.auth5;

public enum EnrollmentMode {

	REGISTER_EMAIL,

	AUTHORIZE_DEVICE,
}
