/*
 * Mirrors an Android activity's lifecycle and input hooks for a host that forwards each event
 * together with a callback. Each set, dispatch or handle method stores its callback in a field and
 * at once calls the matching on method, which invokes that callback. Some events also run shared
 * app work around the callback: UserAppHelper saves app info on stop and restores it on create
 * with saved state or on restore, and BaseActivityHelper is told of resume and pause. The activity
 * it acts on is whatever ActivityStack reports as current, not one held by the delegate.
 */
package com.weltaria.common.act.v2.delegate;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.weltaria.common.BaseActivityHelper;
import com.weltaria.common.UserAppHelper;
import com.weltaria.common.act.v2.ActivityStack;
import com.weltaria.common.act.v2.contract.ActivityMarker;
import com.weltaria.common.act.v2.contract.Callback;

public abstract class BaseActivityDelegate {

    /**
     * Stays null until setup runs initActivityHelper, which builds it and binds it to the current
     * activity.
     */
    protected BaseActivityHelper activityHelper = null;

    //Activity Resume
    protected boolean resumed = false;

    /**
     * Looked up through ActivityStack on every call, so the result follows whichever activity is
     * current, which may not be the one whose event is being handled.
     */
    public Activity getAct(){
        return ActivityStack.getInstance().getCurrentActivity();
    }

    /**
     * onResume calls this the first time it runs, and nothing in this class sets the flag back to
     * false.
     */
    public void markResumed(){
        resumed = true;
    }

    /**
     * Order matters: the subclass's onInit runs before the helper is built, and both run only
     * after the create callback has returned.
     */
    protected void setup(){
        onInit();
        initActivityHelper();
    }

    public void onSaveInstanceState() {
        saveStateCallback.invoke();
    }

    public void finishAct(){
        finish();
    }

    /**
     * App info is saved before the host's stop callback runs.
     */
    protected void onStop(){
        UserAppHelper.getInstance().saveAppInfo();
        stopCallback.invoke();
    }

    protected void onPostCreate(Bundle savedInstanceState){
        postCreateCallback.invoke();
    }

    protected void onNewIntent(Intent intent){
        newIntentCallback.invoke();
    }

    /**
     * The host callback runs first, and BaseActivityHelper then hears of the pause for the current
     * activity.
     */
    protected void onPause(){
        pauseCallback.invoke();
        BaseActivityHelper.onPause(getAct());
    }

    /**
     * Like the other setters here, it stores the callback and fires onDestroy at once, so calling
     * it is the destroy event itself.
     */
    public void setDestroyCallback(Callback<Object> callback){
        destroyCallback = callback;
        onDestroy();
    }

    public void setSaveStateCallback(Callback<Object> callback){
        saveStateCallback = callback;
        onSaveInstanceState();
    }

    public void setStopCallback(Callback<Object> callback){
        stopCallback = callback;
        onStop();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        activityResultCallback.invoke();
    }

    public void setRestartCallback(Callback<Object> callback){
        restartCallback = callback;
        onRestart();
    }

    public void setPauseCallback(Callback<Object> callback){
        pauseCallback = callback;
        onPause();
    }

    protected void onUserLeaveHint(){
        userLeaveCallback.invoke();
    }

    public void onDestroy(){
        destroyCallback.invoke();
    }

    /**
     * App info is restored after the host's callback, which is the reverse of onStop's order.
     */
    protected void onRestoreInstanceState(Bundle savedInstanceState){
        restoreStateCallback.invoke();
        UserAppHelper.getInstance().restoreAppInfo();
    }

    protected void onRestart(){
        restartCallback.invoke();
    }

    /**
     * The request and result codes reach onActivityResult, but the callback itself receives no
     * arguments.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, Callback<Object> callback){
        activityResultCallback = callback;
        onActivityResult(requestCode, resultCode, data);
    }

    public void setUserLeaveCallback(Callback<Object> callback){
        userLeaveCallback = callback;
        onUserLeaveHint();
    }

    /**
     * The host callback runs before UserAppHelper and BaseActivityHelper see the resume, and the
     * resumed flag is set on the first pass only.
     */
    protected void onResume(){
        resumeCallback.invoke();

        UserAppHelper.getInstance().onResume(getAct());
        BaseActivityHelper.onResume(getAct());

        if (!resumed) {
            this.markResumed();
        }
    }

    public void setRequestPermissionsCallback(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, Callback<Object> callback){
        requestPermissionsCallback = callback;
        onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Invokes whichever callback setRequestPermissionsCallback last stored; called directly before
     * any has been stored, it dereferences a null field.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults){
        requestPermissionsCallback.invoke();
    }

    /**
     * 启动时调用
     */
    public void onInit(){};

    /**
     * 初始化一些Helper
     */
    public void initActivityHelper(){
        activityHelper = new BaseActivityHelper();
        activityHelper.init(getAct());
    }

    /**
     * Each field holds the callback from the latest set or dispatch call for its event, and a
     * later call replaces it; an on method reached before its field is set meets null.
     */
    private Callback<Object>
            createCallback, postCreateCallback, destroyCallback,
            pauseCallback, resumeCallback, stopCallback, restartCallback, startCallback, newIntentCallback,
            saveStateCallback, restoreStateCallback, configurationCallback, trimMemoryCallback,
            activityResultCallback, requestPermissionsCallback, userLeaveCallback;

    /**
     * These return the boolean that the dispatch methods pass back, so the host's callback decides
     * whether the event was consumed.
     */
    private Callback<Boolean> keyUpCallback, keyDownCallback, trackballCallback, touchCallback, genericMotionCallback;

    public void setResumeCallback(Callback<Object> callback) {
        resumeCallback = callback;
        onResume();
    }

    /**
     * A non-null bundle means the activity is being recreated, so app info is restored before the
     * host's create callback runs.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            UserAppHelper.getInstance().restoreAppInfo();
        }

        createCallback.invoke();
        setup();
    }

    public void dispatchRestoreState(Bundle bundle, Callback<Object> callback) {
        restoreStateCallback = callback;
        onRestoreInstanceState(bundle);
    }

    public void dispatchCreate(Bundle savedInstanceState, Callback<Object> callback) {
        createCallback = callback;
        onCreate(savedInstanceState);
    }

    public void dispatchPostCreate(Bundle savedInstanceState, Callback<Object> callback) {
        postCreateCallback = callback;
        onPostCreate(savedInstanceState);
    }

    public void dispatchNewIntent(Intent intent, Callback<Object> callback) {
        newIntentCallback = callback;
        onNewIntent(intent);
    }


    /**
     * The level goes to onTrimMemory, but the callback gets no arguments.
     */
    public void setTrimMemoryCallback(int level, Callback<Object> callback) {
        trimMemoryCallback = callback;
        onTrimMemory(level);
    }

    public void onStart() {
        startCallback.invoke();
    }

    public void setStartCallback(Callback<Object> callback) {
        startCallback = callback;
        onStart();
    }

    /**
     * Routes through onKeyDown and returns keyDownCallback's result; key-up events go through
     * dispatchKeyUpEvent.
     */
    public boolean dispatchKeyEvent(int keyCode, KeyEvent event, Callback<Boolean> callback) {
        keyDownCallback = callback;
        return onKeyDown(keyCode, event);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event){
        return keyDownCallback.invoke();
    }

    public boolean dispatchTouchEvent(MotionEvent event, Callback<Boolean> callback) {
        touchCallback = callback;
        return onTouchEvent(event);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return touchCallback.invoke();
    }

    public boolean dispatchGenericMotionEvent(MotionEvent event, Callback<Boolean> callback) {
        genericMotionCallback = callback;
        return onGenericMotionEvent(event);
    }

    public boolean onGenericMotionEvent(MotionEvent event) {
        return genericMotionCallback.invoke();
    }

    public boolean dispatchKeyUpEvent(int keyCode, KeyEvent event, Callback<Boolean> callback) {
        keyUpCallback = callback;
        return onKeyUp(keyCode, event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event){
        return keyUpCallback.invoke();
    }

    public boolean dispatchTrackballEvent(MotionEvent event, Callback<Boolean> callback){
        trackballCallback = callback;
        return onTrackballEvent(event);
    }

    public boolean onTrackballEvent(MotionEvent event){
        return trackballCallback.invoke();
    }

    public void registerMarker(ActivityMarker marker){

    }

    public void dispatchConfigurationChanged(@NonNull Configuration newConfig, Callback<Object> callback) {
        configurationCallback = callback;
        onConfigurationChanged(newConfig);
    }

    public void onTrimMemory(int level) {
        trimMemoryCallback.invoke();
    }

    public void onConfigurationChanged(@NonNull Configuration newConfig){
        configurationCallback.invoke();
    }

    /**
     * Finishes the activity ActivityStack reports as current; finishAct leads here as well.
     */
    public void finish() {
        getAct().finish();
    }


}
