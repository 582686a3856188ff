// Declaration only: stands for the surface processors' GL executor that app/capture/CaptureTask's dead kinds names; no job reaches it.
package render;

public class RenderExecutor {
}
