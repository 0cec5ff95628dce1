#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin at generate-sources).

Maven puts no AAR on a class path and has no aapt step, so this script:
  1. unpacks each AAR that maven-dependency-plugin copied to target/aars/{main,test}: its
     classes.jar and libs/*.jar go into target/classes (test AARs into target/test-aar-classes,
     which surefire adds to the test class path: in target/test-classes surefire would take their
     *Test classes for tests), its
     res/ stays in target/aar/NAME/res for aapt;
  2. runs aapt2 over src/main/res and every library res/, linked against Debian's
     framework-res.apk, writing R.java for com.valnodor and each library package with resources
     (their code reads their R at run time) and the resource package target/resources.ap_;
  3. writes com/android/tools/test_config.properties onto the test class path, which is how
     Robolectric finds the manifest, the resource package and the assets.

usage: android_build.py PROJECT_DIR FRAMEWORK_RES_APK
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile


def unpack_classes(aar, unpack_dir, classes_dir):
    """Extracts the AAR into unpack_dir and its jars' classes into classes_dir."""
    with zipfile.ZipFile(aar) as archive:
        archive.extractall(unpack_dir)
    for root, _, files in os.walk(unpack_dir):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), unpack_dir)
            if rel == "classes.jar" or (rel.startswith("libs" + os.sep) and name.endswith(".jar")):
                with zipfile.ZipFile(os.path.join(root, name)) as jar:
                    for entry in jar.namelist():
                        if entry.endswith(".class") and not entry.startswith("META-INF/"):
                            jar.extract(entry, classes_dir)


def run(command):
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("%s %s failed" % (command[0], command[1]))


def package_of(manifest):
    with open(manifest, encoding="utf-8") as f:
        match = re.search(r'package\s*=\s*"([^"]+)"', f.read())
    return match.group(1) if match else None


def main(project, framework_res):
    target = os.path.join(project, "target")
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    test_aar_classes = os.path.join(target, "test-aar-classes")
    aar_root = os.path.join(target, "aar")
    shutil.rmtree(aar_root, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)

    main_aars = sorted(os.listdir(os.path.join(target, "aars", "main")))
    test_dir = os.path.join(target, "aars", "test")
    test_aars = sorted(a for a in os.listdir(test_dir) if a not in main_aars) if os.path.isdir(test_dir) else []

    res_dirs, packages = [], []
    for aar in main_aars:
        unpack_dir = os.path.join(aar_root, aar[:-len(".aar")])
        unpack_classes(os.path.join(target, "aars", "main", aar), unpack_dir, classes)
        res = os.path.join(unpack_dir, "res")
        if os.path.isdir(res) and any(os.scandir(res)):
            res_dirs.append(res)
            package = package_of(os.path.join(unpack_dir, "AndroidManifest.xml"))
            if package and package not in packages and package != "com.valnodor":
                packages.append(package)
    for aar in test_aars:
        unpack_classes(os.path.join(test_dir, aar), os.path.join(aar_root, "test", aar[:-len(".aar")]), test_aar_classes)

    manifest = os.path.join(project, "src", "main", "AndroidManifest.xml")
    assets = os.path.join(project, "src", "main", "assets")
    r_dir = os.path.join(target, "generated-sources", "r")
    compiled = os.path.join(target, "aapt")
    for folder in (r_dir, compiled):
        shutil.rmtree(folder, ignore_errors=True)
        os.makedirs(folder)
    # Each res/ is compiled on its own; linking lays them on each other as overlays, the app's last,
    # so that the app's own values win.
    overlays = []
    app_res = os.path.join(project, "src", "main", "res")
    for index, res in enumerate(res_dirs + [app_res]):
        if os.path.isdir(res):
            flat = os.path.join(compiled, "%03d.zip" % index)
            run(["aapt2", "compile", "--dir", res, "-o", flat])
            overlays += ["-R", flat]
    resource_apk = os.path.join(target, "resources.ap_")
    command = ["aapt2", "link", "-o", resource_apk, "-I", framework_res, "--manifest", manifest,
               "--auto-add-overlay", "--java", r_dir, "--extra-packages", ":".join(packages)] + overlays
    if os.path.isdir(assets):
        command += ["-A", assets]
    run(command)

    config_dir = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_resource_apk=%s\n" % resource_apk)
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_custom_package=com.valnodor\n")


if __name__ == "__main__":
    main(os.path.abspath(sys.argv[1]), sys.argv[2])
