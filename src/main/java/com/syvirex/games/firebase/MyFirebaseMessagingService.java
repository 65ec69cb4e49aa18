/*
 * Receives Firebase Cloud Messaging messages and token refreshes, logs them, and relays each as a
 * JSON string to one listener held in a static field. The listener is set through
 * sendMessageReceived and shared across service instances, so only the last one set is kept. While
 * the app is in the foreground, incoming messages are dropped after logging, so the listener and
 * the system notification fire only in the background. Messages carrying a notification payload
 * are shown as a high-priority notification on one fixed channel.
 */
package com.syvirex.games.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static FcmMessageListener mListener;

    @Override
    public void onMessageReceived(RemoteMessage message){
        CustomLogUtil.d("api---","onMessageReceived_message:" + JSON.toJSONString(message));
        super.onMessageReceived(message);
        // Foreground messages stop here and reach neither the listener nor the notification tray.
        if(AppUtils.isAppForeground()){
            return;
        }
        if(null!=mListener){
            mListener.onRemoteMessage(JSON.toJSONString(message));
        }
        // Data-only messages have no notification part, so they only reach the listener.
        if (message.getNotification() != null) {
            showNotification(message);
        }
    }



    public static void sendMessageReceived(FcmMessageListener listener){
        mListener=listener;
    }

    @Override
    public void onNewToken(String token) {
        CustomLogUtil.d("api---","onNewToken_token:" + token);
        super.onNewToken(token);
        if(null!=mListener){
            // The token goes through JSON serialization, so the listener receives it wrapped in
            // quotes.
            mListener.onNewToken(JSON.toJSONString(token));
        }
    }


    private void showNotification(RemoteMessage message) {
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, "firebase_App_InstanceId")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(message.getNotification().getTitle())
                        .setContentText(message.getNotification().getBody())
                        .setAutoCancel(true)
                        .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                        .setPriority(NotificationCompat.PRIORITY_MAX);

        // 获取NotificationManager
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // 创建通知通道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id must match the builder's channel id. Creating a channel with an id that
            // already exists keeps its importance, so making this call for every notification on
            // Android 8+ is allowed.
            NotificationChannel channel = new NotificationChannel("firebase_App_InstanceId", "Default channel", NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        }

        // 发送通知
        // The fixed id 0 makes each new notification replace the one already shown.
        notificationManager.notify(0, builder.build());
    }





}
