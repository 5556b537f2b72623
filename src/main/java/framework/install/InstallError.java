package framework.install;

public enum InstallError {
	NoStorage,
	Unroot,
	Unknown
}
