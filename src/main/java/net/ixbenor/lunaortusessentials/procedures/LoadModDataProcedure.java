/*
 * Reads four numeric settings from lunaortus_essentials.json in the game directory's config folder
 * into static fields of LunaortusEssentialsModVariables during common setup. If the file exists,
 * each key it holds overrides the matching static field and the parsed object is written back
 * pretty-printed. Keys missing from the file keep the current static value and are not added to
 * the file. If the file is absent, it is created and filled with the four current static values,
 * so the first run records whatever values the fields held before setup.
 */
package net.ixbenor.lunaortusessentials.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.annotation.Nullable;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.ixbenor.lunaortusessentials.network.LunaortusEssentialsModVariables;

/**
 * Registered on the mod event bus, so init runs when the common setup event is posted.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class LoadModDataProcedure {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	/**
	 * Entry point with no event, for callers outside the event bus; both paths reach the same
	 * private execute.
	 */
	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		JsonObject myMainObject = new JsonObject();
		// The child starts with a separator, so the file resolves to lunaortus_essentials.json
		// inside the config folder under the game directory.
		File myFile = new File(FMLPaths.GAMEDIR.get().toString() + "/config/", File.separator + "lunaortus_essentials.json");
		if (myFile.exists()) {
			try {
				BufferedReader bufferedReader = new BufferedReader(new FileReader(myFile));
				StringBuilder jsonstringbuilder = new StringBuilder();
				String line;
				// Lines are joined without newlines, which leaves valid JSON valid because raw
				// newlines in JSON are only whitespace.
				while ((line = bufferedReader.readLine()) != null) {
					jsonstringbuilder.append(line);
				}
				bufferedReader.close();
				// Malformed JSON makes Gson throw an unchecked JsonSyntaxException, which the
				// IOException handler below does not catch, so it leaves this method.
				myMainObject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
				// An empty file reads as null; it and a missing key keep the current static value.
				if (myMainObject == null)
					myMainObject = new JsonObject();
				// A present key replaces the field. For example, {"maxlvl": 50} sets maxlvl to
				// 50.0 and leaves breakneed, breakxp and xpperlvl as they were.
				LunaortusEssentialsModVariables.breakneed = myMainObject.has("breakneed") ? myMainObject.get("breakneed").getAsDouble() : LunaortusEssentialsModVariables.breakneed;
				LunaortusEssentialsModVariables.breakxp = myMainObject.has("breakxp") ? myMainObject.get("breakxp").getAsDouble() : LunaortusEssentialsModVariables.breakxp;
				LunaortusEssentialsModVariables.maxlvl = myMainObject.has("maxlvl") ? myMainObject.get("maxlvl").getAsDouble() : LunaortusEssentialsModVariables.maxlvl;
				LunaortusEssentialsModVariables.xpperlvl = myMainObject.has("xpperlvl") ? myMainObject.get("xpperlvl").getAsDouble() : LunaortusEssentialsModVariables.xpperlvl;
				// Only the parsed object is written back, so absent keys stay absent from the
				// file.
				Gson mainGSONBuilderVariable = new GsonBuilder().setPrettyPrinting().create();
				try {
					FileWriter fileWriter = new FileWriter(myFile);
					fileWriter.write(mainGSONBuilderVariable.toJson(myMainObject));
					fileWriter.close();
				} catch (IOException exception) {
					exception.printStackTrace();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			try {
				// mkdirs creates the config folder when needed, and createNewFile leaves an empty
				// file for the writer below to fill.
				myFile.getParentFile().mkdirs();
				myFile.createNewFile();
			} catch (IOException exception) {
				exception.printStackTrace();
			}
			// The file's first contents are the static values as they stand at this point.
			myMainObject.addProperty("breakneed", LunaortusEssentialsModVariables.breakneed);
			myMainObject.addProperty("breakxp", LunaortusEssentialsModVariables.breakxp);
			myMainObject.addProperty("maxlvl", LunaortusEssentialsModVariables.maxlvl);
			myMainObject.addProperty("xpperlvl", LunaortusEssentialsModVariables.xpperlvl);
			Gson mainGSONBuilderVariable = new GsonBuilder().setPrettyPrinting().create();
			try {
				FileWriter fileWriter = new FileWriter(myFile);
				fileWriter.write(mainGSONBuilderVariable.toJson(myMainObject));
				fileWriter.close();
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
	}
}
