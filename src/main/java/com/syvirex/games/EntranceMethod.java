/*
 * Returns fixed values: version "130", a zero, and a prefix and class name built from one package
 * string with dots turned into underscores.
 */
package com.syvirex.games;

public class EntranceMethod {
	 //固定值
	public static String nativeMethodPrefix(){return
			("com.zone.app.z9dbrigadeiro").replace(".","_")+"_";}
	
	public static int onfireDate(){
		return 0;
	}
	
	public static String getMethodVersion(){return 130+"";}

	//固定值
	public static String nativeClassName(){return
			"com.syvirex.games.interactive."+("com.zone.app.z9dbrigadeiro").replace(".","_")+"_Method";}
	

}
