/*
 * execute builds only local values and changes nothing outside the method.
 */
package net.ixbenor.lunaortusessentials.procedures;

import com.google.gson.JsonObject;

import java.io.File;

public class OnShutdown2Procedure {
	public static void execute() {
		File myFile = new File("");
		JsonObject myMainObject = new JsonObject();
		double numberValue = 0;
	}
}
