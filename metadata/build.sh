#!/bin/bash
# Rebuilds the type metadata files src/main/resources/<assembly>.md.
# metadata/declare.py declares the library's .NET types (one C# file per assembly) and
# metadata/src/<assembly>.cs adds the members and attributes that the runtime looks up. Debian's
# mono-mcs compiles each assembly (in declare.py's ORDER, each against the ones before it) and
# the project's own converter, system.MetaData.ConvertMetaData, turns each .dll into its .md.
# With "test" as argument it also converts the tests' sample programs metadata/test/<name>.cs to
# src/test/resources/<name>.md (and hello.cs to hello.exe, which the converter's test reads).
# Needs: python3, mono-mcs (apt-get install mono-mcs) and the compiled classes (mvn compile);
# CP may name another class path for the converter.
# usage: bash metadata/build.sh [test]
set -e
cd "$(dirname "$0")/.."
cp=${CP:-target/classes}
out=$(mktemp -d)
trap 'rm -rf "$out"' EXIT
python3 metadata/declare.py src/main/java "$out"
mkdir -p src/main/resources
nowarn=-nowarn:0108,0109,0114,0436,0618,0628,0659,0660,0661,3021
refs=""
for asm in $(cat "$out/order.txt"); do
  src="$out/$asm.cs"
  [ -f "metadata/src/$asm.cs" ] && src="$src metadata/src/$asm.cs"
  mcs -nostdlib -target:library $nowarn $refs -out:"$out/$asm.dll" $src
  refs="$refs -r:$out/$asm.dll"
  java -cp "$cp" system.MetaData.ConvertMetaData "$out/$asm.dll" src/main/resources
done
if [ "$1" = test ]; then
  mkdir -p src/test/resources
  for f in metadata/test/*.cs; do
    name=$(basename "$f" .cs)
    if [ "$name" = hello ]; then
      # the converter's own test reads the program itself too
      mcs -nostdlib $nowarn $refs -out:src/test/resources/hello.exe "$f"
      java -cp "$cp" system.MetaData.ConvertMetaData src/test/resources/hello.exe src/test/resources
    else
      mcs -nostdlib -target:library $nowarn $refs -out:"$out/$name.dll" "$f"
      java -cp "$cp" system.MetaData.ConvertMetaData "$out/$name.dll" src/test/resources
    fi
  done
fi
