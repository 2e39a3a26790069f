/*
 * Keeps one ProgressDialog per activity and wraps showing and hiding it. onCreate builds it as a
 * non-cancelable, indeterminate dialog with the message "Loading". Every accessor checks the field
 * first and throws an uninitialized-property exception while it is null. So getMProgressDialog,
 * showProgressDialog and dismissProgressDialog need onCreate or setMProgressDialog to have run
 * first.
 */
package com.soltatro.ui;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.internal.Intrinsics;

import in.myspace.R;

public final class BaseActivity extends AppCompatActivity {

    /**
     * Null until onCreate or setMProgressDialog assigns it; each method below checks it for null
     * before use.
     */
    public ProgressDialog mProgressDialog;

    public final void setMProgressDialog(ProgressDialog progressDialog) {
        // A null argument makes checkNotNullParameter throw, so the field is only ever replaced by
        // a non-null dialog.
        if (progressDialog == null) {
            Intrinsics.checkNotNullParameter(progressDialog, "<set-?>");
            throw null;
        }
        mProgressDialog = progressDialog;
    }

    public final void dismissProgressDialog() {
        if (mProgressDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProgressDialog");
            throw null;
        }

        // Dismisses only a visible dialog, so calling this when nothing is shown does nothing.
        if (mProgressDialog.isShowing()) {
            if (mProgressDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mProgressDialog");
                throw null;
            }
            mProgressDialog.dismiss();
        }

    }

    public final ProgressDialog getMProgressDialog() {
        if (mProgressDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProgressDialog");
            throw null;
        } else {
            return mProgressDialog;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Bound to this activity as its context; each run of onCreate replaces any earlier dialog
        // with a new one.
        mProgressDialog = new ProgressDialog(this);

        if (mProgressDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProgressDialog");
            throw null;
        }
        mProgressDialog.setMessage("Loading");
        if (mProgressDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProgressDialog");
            throw null;
        }
        // Not cancelable, so the back key and taps outside leave it up; dismissProgressDialog is
        // the way to close it here.
        mProgressDialog.setCancelable(false);
        if (mProgressDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProgressDialog");
            throw null;
        }
        mProgressDialog.setIndeterminate(true);
    }

    public final void showProgressDialog() {
        if (mProgressDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProgressDialog");
            throw null;
        }

        // Shows only when hidden, so repeated calls leave the one dialog on screen without showing
        // it again.
        if (!mProgressDialog.isShowing())
        {
            if (mProgressDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mProgressDialog");
                throw null;
            }
            mProgressDialog.show();
        }

    }

    @Override
    public void setContentView(int layoutResID) {
    }
}
