/*
 * Builds and shows a two-button AlertDialog in one call.
 */
package com.garnoza.solutions.reallib.uiviews;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

public class UIAlertDialogWithClicks {

	
	/**
	 * A null title becomes an empty title, and null button texts become "Ok" and "Cancel", so both
	 * buttons are always shown. Each listener is attached to its button as given.
	 */
	public static void showAltertDialog(@NonNull Context context, String title, String message, String positiveButtonText,String negativeButtonText,DialogInterface.OnClickListener onClickPositiveListener,DialogInterface.OnClickListener onClickNegativeListener)
	{
		AlertDialog.Builder alertDialogBuilder= new AlertDialog.Builder(context);
        if(title!=null)
		alertDialogBuilder.setTitle(title);
        else
		alertDialogBuilder.setTitle("");


        alertDialogBuilder.setMessage(message);

        if(positiveButtonText!=null)
        alertDialogBuilder.setPositiveButton(positiveButtonText,onClickPositiveListener);
        else
		alertDialogBuilder.setPositiveButton("Ok",onClickPositiveListener);


        if(negativeButtonText!=null)
		alertDialogBuilder.setNegativeButton(negativeButtonText,onClickNegativeListener);
        else
		alertDialogBuilder.setNegativeButton("Cancel",onClickNegativeListener);

        alertDialogBuilder.show();
        
        
        
	}
}
