/*
 * Requests Android runtime permissions and turns the results into one callback per permission.
 * Requests go through _requestPermissions, which on API 23 and up keeps only dangerous permissions
 * not yet granted and asks for them in one system dialog; older versions request nothing. The
 * activity must pass the arguments of its own onRequestPermissionsResult to
 * onRequestPermissionsResult here, which reports each permission as SUCCESS_CODE, FAIL_CODE or
 * REJEST_CODE.
 */
package doit.com.salesky.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils
{
	/**
	 * Result codes for PermissionCallback: 0 means granted, 1 means denied but the system would
	 * still show a rationale, and 2 means denied with no rationale to show.
	 */
	public final static int SUCCESS_CODE=0;

	public final static int FAIL_CODE=1;

	public final static int REJEST_CODE=2;

	public interface PermissionCallback{
		/**
		 * @param resultCode 回调状态码  success 	、	fail 、	rejest
		 * @param requestCode 请求code
		 * @param _permission _permission
		 */
		public void permissionCallback(int resultCode, int requestCode, String _permission);
	}


	/**
	 * 请求所有在manifest 中申请了的权限
	 * @param activity
	 */
	public static void requestAllPermissions(Activity activity, int requestCode)
	{
		if(activity==null)return;
		// Every permission the manifest requests. requestedPermissions is null when none are
		// declared, and then no request is made.
		String[] permissionList=loadAllPermissions(activity);
		if(permissionList!=null)
		{
			_requestPermissions(activity,requestCode, permissionList);
		}
	}


	/**
	 * 加载所有在_manifest.xml 中注册的权限
	 */
	private static String[] loadAllPermissions(Activity activity)
	{
		if(activity==null)return null;
		String[] permissionList;
		PackageInfo packageInfo;
		PackageManager packageManager= activity.getPackageManager();
		try
		{
			// GET_PERMISSIONS is required for requestedPermissions to be filled in.
			packageInfo=packageManager.getPackageInfo(activity.getPackageName(),PackageManager.GET_PERMISSIONS);
			permissionList=packageInfo.requestedPermissions;
			return permissionList;
		}
		catch(PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * True means "still needs requesting": dangerous and not granted. The base protectionLevel
	 * must equal PROTECTION_DANGEROUS. Unknown permission names give false.
	 */
	private static boolean checkPermission(Context context,String _permissions)
	{
		PackageManager packageManager = context.getPackageManager();
		boolean result=false;
		try
		{
			PermissionInfo permissionInfo=packageManager.getPermissionInfo(_permissions,PackageManager.GET_META_DATA);

			//危险权限且尚未授予
			if ((permissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS)
			{
				if(ContextCompat.checkSelfPermission(context,_permissions)!= PackageManager.PERMISSION_GRANTED)
				{
					Log.d("PermissionUtil","add permission info  ");
					result=true;
				}
			}
		}
		catch(PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
			Log.d("PermissionUtil","Failed to get permission info for "+_permissions+", manifest likely missing custom permission declaration");
		}
		return result;
	}


	private static void _requestPermissions(Activity activity,int request_code, String... _permissions)
	{
		if (null==activity) return;

		if(isOverMarshmallow())
		{
			List<String> temp=new ArrayList<>();
			for (int i = 0; i < _permissions.length; i++)
			{
				if (checkPermission(activity,_permissions[i]))
				{
					temp.add(_permissions[i]);
				}
			}
			String[] newPermissionArray = new String[temp.size()];
			temp.toArray(newPermissionArray);
			// When nothing is left to ask for, no request is made and no result ever comes back
			// for this request code.
			if(newPermissionArray.length>0)
			{
				for (int i = 0; i < newPermissionArray.length; i++)
				{
					Log.d("PermissionUtil",newPermissionArray[i]);
				}
				Log.d("PermissionUtil","requestPermissions");
				// Asynchronous: the answer arrives later in the activity's
				// onRequestPermissionsResult with this request code.
				ActivityCompat.requestPermissions(activity, newPermissionArray, request_code);
			}
		}

	}

	/**
	 * 请求权限
	 * @param activity 宿主
	 * @param request_code code
	 * @param _permissions _permissions
	 */
	public static void requestPermissions(Activity activity, int request_code,String... _permissions) {
		if(activity==null)return;
        _requestPermissions(activity, request_code, _permissions);
	}



	/**
	 * 指行回调
	 * @param code
	 * @param requestCode
	 * @param _permission
	 * @param callback
	 */
	private static void doExecuteCallBack(int code, int requestCode, String _permission, PermissionCallback callback) {
		if (null != callback) {
			callback.permissionCallback(code, requestCode, _permission);
		}
	}

	/**
	 * 处理请求权限后的返回结果
	 * @param requestCode

	 * @param grantResult
	 * @param callback
	 */
	public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] _permissions, int[] grantResult, PermissionCallback callback) {
		requestResult(activity, requestCode, _permissions, grantResult, callback);
	}


	private static void requestResult(Activity activity,
	                                  int requestCode, String[] _permissions, int[] grantResult,
									  PermissionCallback callback) {
		if(activity==null)return;
		// grantResult runs parallel to _permissions. The system passes empty arrays when the
		// request was interrupted, and then no callback fires.
		for (int i = 0, len = grantResult.length; i < len; i++) {
			if (grantResult[i] == PackageManager.PERMISSION_GRANTED) {
				doExecuteCallBack(SUCCESS_CODE, requestCode, _permissions[i], callback);
			}else {
				// After a denial, true means the user can still be asked again (FAIL_CODE). False
				// means the system will not show the dialog again, such as after "don't ask again"
				// (REJEST_CODE).
				if (ActivityCompat.shouldShowRequestPermissionRationale(activity, _permissions[i])) {
					doExecuteCallBack(FAIL_CODE, requestCode, _permissions[i], callback);
				}else {
					doExecuteCallBack(REJEST_CODE, requestCode, _permissions[i], callback);

				}
			}
		}

	}
	/**
	 * 判断版本
	 */
	private static boolean isOverMarshmallow()
	{
		// Runtime permission requests start at API 23 (M); earlier versions grant manifest
		// permissions at install time.
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			return true;
		}
		else
		{
			return false;
		}

	}
}
