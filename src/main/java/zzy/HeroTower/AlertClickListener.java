/*
 * Remembers a dialog's tag and button index at construction and, when that button is clicked,
 * passes both to SMSTest.AndroidAlert.
 */
package zzy.HeroTower;

import android.content.DialogInterface;

class AlertClickListener implements DialogInterface.OnClickListener {
	private int  iAlertTag=0;
	private int iAlertIndex=0;
	AlertClickListener(int iAlertTag,int iAlertIndex)
	{
		this.iAlertTag=iAlertTag;
		this.iAlertIndex=iAlertIndex; 
	}
	public void onClick(DialogInterface dialog, int which) {
		SMSTest.AndroidAlert(iAlertTag,iAlertIndex);
	}
};
