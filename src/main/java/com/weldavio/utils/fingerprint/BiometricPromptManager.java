/*
 * isBiometricPromptEnable combines the device preconditions. authenticate builds the cipher first
 * and shows a prompt only if that works, choosing authenticateP or authenticateM by SDK level.
 * Every outcome reaches the one callback: success with the unlocked cipher, a finger that was not
 * recognised, a cancel, a switch to the password, or an error with its code. Each from call makes
 * a new manager that holds the activity for dialogs, system services and ACache.
 */
package com.weldavio.utils.fingerprint;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Fingerprint check over the platform API: BiometricPrompt from Android 9, FingerprintManager on
 * Android 6 to 8. Authentication unlocks an AES key in the Android key store, and the callback
 * gets the cipher it opened: for encrypting the password, or for decrypting it with the IV kept
 * in ACache under "iv".
 */
@TargetApi(Build.VERSION_CODES.M)
public class BiometricPromptManager {
    /**
     * Alias of the key in the Android key store; createCipher reads and overwrites the key under
     * this one name.
     */
    private static final String KEY_NAME = "finger_login_key";
    /**
     * Must agree with the CBC mode and PKCS7 padding the key is generated with, or cipher.init
     * rejects the key.
     */
    private static final String TRANSFORMATION = KeyProperties.KEY_ALGORITHM_AES + "/"
            + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7;
    private final Activity mActivity;
    /**
     * Null when the device offers no fingerprint service; the hardware and enrolment checks then
     * return false.
     */
    private final FingerprintManager mFingerprintManager;

    public interface OnBiometricIdentifyCallback {
        void onUsePassword();

        /**
         * One success overload per platform API: authenticateM calls this one and authenticateP
         * the BiometricPrompt one.
         */
        void onSucceeded(FingerprintManager.AuthenticationResult result);

        void onSucceeded(BiometricPrompt.AuthenticationResult result);

        /**
         * A finger was read but not recognised; the prompt stays open for another try.
         */
        void onFailed();

        void onError(int code, String reason);

        void onCancel();
    }

    private BiometricPromptManager(Activity activity) {
        mActivity = activity;
        mFingerprintManager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    public static BiometricPromptManager from(Activity activity) {
        return new BiometricPromptManager(activity);
    }

    public boolean isHardwareDetected() {
        return mFingerprintManager != null && mFingerprintManager.isHardwareDetected();
    }

    public boolean hasEnrolledFingerprints() {
        return mFingerprintManager != null && mFingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * A secure lock screen is needed because the platform refuses to generate a key that requires
     * user authentication without one.
     */
    public boolean isKeyguardSecure() {
        KeyguardManager km = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.isKeyguardSecure();
    }

    public boolean isBiometricPromptEnable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && isHardwareDetected() && hasEnrolledFingerprints() && isKeyguardSecure();
    }

    /**
     * decrypt false opens the cipher for encryption (a new IV); true opens it for decryption
     * with the stored IV.
     */
    public void authenticate(boolean decrypt, OnBiometricIdentifyCallback callback) {
        Cipher cipher;
        try {
            cipher = createCipher(decrypt);
        } catch (Exception e) {
            // Failures before the prompt, such as a missing stored IV when decrypting or a key the
            // store has invalidated, arrive as code -1 with no prompt shown.
            callback.onError(-1, e.getMessage());
            return;
        }
        // One signal per call, cancelled on Android 6 to 8 by the dialog's button or by dismissing
        // it.
        CancellationSignal signal = new CancellationSignal();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            authenticateP(cipher, signal, callback);
        } else {
            authenticateM(cipher, signal, callback);
        }
    }

    private Cipher createCipher(boolean decrypt) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android key store must be loaded, with a null parameter, before keys can be read
        // from it.
        keyStore.load(null);
        SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
        // Encrypting always generates a fresh key under the alias, replacing the old one, so only
        // text encrypted after this call can be decrypted later; decrypting generates a key only
        // when none exists.
        if (key == null || !decrypt) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // Because user authentication is required, the key works only through a cipher that a
            // successful fingerprint unlocks, which is why the cipher goes into the CryptoObject.
            generator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setUserAuthenticationRequired(true)
                    .build());
            key = generator.generateKey();
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        if (decrypt) {
            // The IV has to be stored as URL_SAFE Base64 under "iv", the same form it is decoded
            // from here.
            String iv = ACache.get(mActivity).getAsString("iv");
            if (iv == null) {
                throw new IllegalStateException("no stored iv");
            }
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(Base64.decode(iv, Base64.URL_SAFE)));
        } else {
            // No IV is given, so the key store picks a random one; cipher.getIV() returns it for
            // storing.
            cipher.init(Cipher.ENCRYPT_MODE, key);
        }
        return cipher;
    }

    @TargetApi(Build.VERSION_CODES.P)
    private void authenticateP(Cipher cipher, CancellationSignal signal, final OnBiometricIdentifyCallback callback) {
        // BiometricPrompt draws its own dialog and will not build without a negative button; here
        // that button switches to password entry.
        BiometricPrompt prompt = new BiometricPrompt.Builder(mActivity)
                .setTitle("指纹验证")
                .setDescription("请验证已有指纹")
                .setNegativeButton("使用密码", mActivity.getMainExecutor(), (dialog, which) -> callback.onUsePassword())
                .build();
        prompt.authenticate(new BiometricPrompt.CryptoObject(cipher), signal, mActivity.getMainExecutor(),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        callback.onSucceeded(result);
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        callback.onFailed();
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        // A system cancel and a user cancel both become onCancel; every other
                        // code, such as a lockout, goes to onError.
                        if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_CANCELED
                                || errorCode == BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED) {
                            callback.onCancel();
                        } else {
                            callback.onError(errorCode, String.valueOf(errString));
                        }
                    }
                });
    }

    private void authenticateM(Cipher cipher, final CancellationSignal signal, final OnBiometricIdentifyCallback callback) {
        // FingerprintManager shows no UI, so this dialog serves as the prompt and its buttons stop
        // the sensor.
        final AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setTitle("指纹验证")
                .setMessage("请验证已有指纹")
                .setNegativeButton("使用密码", (d, which) -> {
                    // Cancelling the signal stops the sensor; the FINGERPRINT_ERROR_CANCELED this
                    // produces is dropped below, so the caller hears only onUsePassword or
                    // onCancel.
                    signal.cancel();
                    callback.onUsePassword();
                })
                .setOnCancelListener(d -> {
                    signal.cancel();
                    callback.onCancel();
                })
                .show();
        // Flags 0 and a null handler, so the callbacks run on the main thread.
        mFingerprintManager.authenticate(new FingerprintManager.CryptoObject(cipher), signal, 0,
                new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        dialog.dismiss();
                        callback.onSucceeded(result);
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // The dialog stays up after a rejected finger so the user can try again.
                        callback.onFailed();
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        dialog.dismiss();
                        if (errorCode != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                            callback.onError(errorCode, String.valueOf(errString));
                        }
                    }
                }, null);
    }
}
