/*
 * Uploads a local image to an S3 bucket with public read access and reports progress, the final
 * object URL or errors through FileProgressListener. Each upload first fetches the configurations;
 * the response supplies the bucket and folder names through its paths list, and the access key,
 * which is combined with the logged-in account's tokens into S3 credentials. The credentials and
 * the S3 client are kept on the singleton and reused across uploads while the derived key and
 * secret stay the same. Results arrive asynchronously from the Rx subscription and the
 * TransferUtility listener.
 */
package com.alvovan.lib.managers;

import android.net.Uri;
import android.util.Log;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.alvovan.lib.application.AlvoVanApplication;
import com.alvovan.lib.repository.model.Account;
import com.alvovan.lib.repository.usecase.GetConfigurationsUseCase;
import com.alvovan.lib.server.ConfigurationsResponse;
import com.alvovan.lib.server.Path;

import java.io.File;

import org.koin.java.KoinJavaComponent;

/**
 * getInstance creates the single instance on its first call, without locking.
 */
public class AmazonAvatarUpload {
    static final String TAG = AmazonAvatarUpload.class.getSimpleName();
    /**
     * Null until createS3Client builds it; createS3Credentials sets it back to null whenever the
     * derived credentials differ from the cached ones.
     */
    AmazonS3 s3Client;

    private static AmazonAvatarUpload amazonAvatarUpload;
    /**
     * Ids of entries in the configuration paths list: the title of the matching entry gives the
     * upload folder and the bucket name respectively.
     */
    private static final String PROFILE_PICTURES_BUCKET_KEY = "profile_pictures";
    private static final String PUBLISH_BUCKET_KEY          = "publish_bucket";
    /**
     * The last credentials built, compared against the freshly derived key and secret on every
     * upload.
     */
    private AWSCredentials awsCredentials;

    public static AmazonAvatarUpload getInstance() {
        if(amazonAvatarUpload == null) {
            amazonAvatarUpload = new AmazonAvatarUpload();
        }
        return amazonAvatarUpload;
    }

    /**
     * Returns at once; the outcome reaches the listener later. The uri must have a local file
     * path, and rndUUID becomes the last segment of the object key.
     */
    public void uploadFile(Uri uri, String rndUUID, FileProgressListener listener){
        GetConfigurationsUseCase getConfigurations = KoinJavaComponent.get(GetConfigurationsUseCase.class);
        getConfigurations.execute().subscribe(configurationsResponse -> {
            TransferNetworkLossHandler.getInstance(AlvoVanApplication.getAppContext());
            // Credentials must be prepared before the client, because createS3Client reuses an
            // existing client and otherwise passes awsCredentials to the new one.
            createS3Credentials(configurationsResponse);
            createS3Client();
            TransferUtility transferUtility = TransferUtility
                    .builder()
                    .s3Client(s3Client)
                    .context(AlvoVanApplication.getApplicationInstance().getBaseContext())
                    .build();
            // If the profile_pictures entry has the title "avatars" and rndUUID is "abc", the key
            // is "avatars/abc".
            final String key = getPathsEntry(PROFILE_PICTURES_BUCKET_KEY, configurationsResponse) + "/" +rndUUID;
            final TransferObserver upLoadObserver =
                    transferUtility.upload(
                            getPathsEntry(PUBLISH_BUCKET_KEY, configurationsResponse),
                            key,
                            new File(uri.getPath()),
                            CannedAccessControlList.PublicRead);

            upLoadObserver.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    if (TransferState.COMPLETED == state) {
                        if(listener !=null){
                            // Only the COMPLETED state reaches the listener, with a URL built from
                            // the same bucket and key used for the upload; other states are
                            // ignored.
                            listener.onDone(s3Client.getUrl(getPathsEntry(PUBLISH_BUCKET_KEY, configurationsResponse), key).toExternalForm());
                        }
                    }
                }

                @Override
                public void onProgressChanged(int id, long current, long total) {
                    // For current 512 and total 2048 the ratio is 0.25, so the array is
                    // {"Uploading...", "25"}.
                    final String[] progress = {"Uploading...", String.valueOf((int) (current / (float) total * 100))};
                    listener.onProgress(progress);
                }

                @Override
                public void onError(int i, Exception e) {
                    Log.e(TAG, "Upload error with id " + i, e);
                    listener.onError(e.getMessage());
                }
            });

        }, onError -> {
            // Runs when fetching configurations fails, so no transfer is started and the listener
            // gets the throwable's message.
            Log.e(TAG, "Upload error with id ", onError);
            listener.onError(onError.getMessage());
        });

    }

    // Credentials follow the account signed in now; when they change, the client built with the
    // old ones is dropped, so createS3Client builds a new one.
    private void createS3Credentials(ConfigurationsResponse configurationsResponse) {
        String key = getAWSKey(configurationsResponse);
        String pass = getAWSPassword();
        if (awsCredentials != null && awsCredentials.getAWSAccessKeyId().equals(key)
                && awsCredentials.getAWSSecretKey().equals(pass)) {
            return;
        }
        awsCredentials = null;
        s3Client = null;
        if (key == null || pass == null) {
            Log.e(TAG, "Can't create AWS Credentials. is user logged in?");
            return;
        }
        awsCredentials = new BasicAWSCredentials(key, pass);
    }

    private void createS3Client() {
        if (s3Client != null){
            return;
        }
        ClientConfiguration clientConf = new ClientConfiguration();
        // Socket timeout in milliseconds, i.e. 60 seconds.
        clientConf.setSocketTimeout(60000);
        Log.d(TAG, "doInBackground: UploadCenter: " + clientConf.getSocketTimeout());
        clientConf.setProtocol(Protocol.HTTPS);
        // The client always talks to the US_EAST_1 region over HTTPS.
        s3Client = new AmazonS3Client(awsCredentials, Region.getRegion(Regions.US_EAST_1), clientConf);
    }

    // Access key is the reversed map key followed by the configuration hash
    private String getAWSKey(ConfigurationsResponse configurationsResponse) {
        // A null result here makes createS3Credentials stop without building credentials.
        if (configurationsResponse == null || configurationsResponse.getData() == null) {
            return null;
        }

        try {
            String keyPrefix = configurationsResponse.getData().getMapKey();
            StringBuilder stringBuilder = new StringBuilder(keyPrefix);
            keyPrefix = stringBuilder.reverse().toString();
            return keyPrefix + configurationsResponse.getData().getHash();
        } catch (Exception e) {
            // Any exception, such as a null map key reaching the StringBuilder constructor, is
            // logged and gives null.
            Log.e(TAG, "getAWSKey", e);
            return null;
        }
    }

    // Secret is the reversed old token followed by the new token of the current account
    private String getAWSPassword() {
        if (LoginManager.getInstance() == null || !LoginManager.getInstance().isLoggedIn()) {
            Log.e(TAG, "User not logged in. Can not create AWS password");
            return null;
        }
        try {
            Account account = LoginManager.getInstance().getCurrentAccount();
            String passwordPrefix = account.getOld_token();
            StringBuilder stringBuilder = new StringBuilder(passwordPrefix);
            passwordPrefix = stringBuilder.reverse().toString();
            return passwordPrefix + account.getNew_token();
        } catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Linear search for the first path whose id equals query, returning its title. Gives null when
     * the response or its data is missing, when nothing matches, or when an exception is thrown,
     * for example by a null paths list or a null id.
     */
    final String getPathsEntry(String query, ConfigurationsResponse configurationsResponse){
        if (configurationsResponse == null || configurationsResponse.getData() == null) {
            return null;
        }
        try {
            for (Path item : configurationsResponse.getData().getPaths()) {
                if (item.getId().equals(query)) {
                    return item.getTitle();
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    /**
     * onProgress receives a label and a percentage as strings, and onDone receives the public URL
     * of the uploaded object.
     */
    public interface FileProgressListener {
        void onDone(String src);
        void onProgress(String[] params);
        void onError(String msg);
    }
}
