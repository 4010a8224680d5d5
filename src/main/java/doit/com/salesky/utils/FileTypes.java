package doit.com.salesky.utils;

/**
 * Kind of a file, as guessed from its name by AppUtils.getFileType.
 */
public enum FileTypes {
	NOT_SUPPORTED, VIDEO, IMAGE, PDF, OTHERS
}
