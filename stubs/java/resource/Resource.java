// Declaration only: stands for Glide's engine Resource that app/transform/IdentityTransformation names; no job reaches it.
package resource;

public interface Resource {
}
